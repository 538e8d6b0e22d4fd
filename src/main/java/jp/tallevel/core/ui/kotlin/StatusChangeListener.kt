/*
 * Callback contract, called whenever some status has changed.
 */
package jp.tallevel.core.ui.kotlin

/**
 * 状態が変化した時にコールする
 */
interface StatusChangeListener {
    fun onStatusChanged()
}
