/*
 * Contract for screens that can switch a progress indicator on or off.
 */
package jp.tallevel.core.ui.kotlin

interface CommonViewFeatureInterface{
    fun showProgress(show: Boolean)
}
