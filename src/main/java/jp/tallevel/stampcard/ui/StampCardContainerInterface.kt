/*
 * Holds no state; each implementing fragment decides what the two taps do.
 */
package jp.tallevel.stampcard.ui

/**
 * Fragments in StampCardActivity implement this to receive the toolbar's back and how-to-use taps.
 */
interface StampCardContainerInterface {
    fun onTapBackButton()

    fun onTapHowToUseLabel()
}
