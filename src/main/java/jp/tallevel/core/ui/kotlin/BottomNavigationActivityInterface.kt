/*
 * Contract for activities with a bottom navigation bar whose item badges are shown or hidden by
 * index.
 */
package jp.tallevel.core.ui.kotlin

import com.google.android.material.bottomnavigation.BottomNavigationView

interface BottomNavigationActivityInterface {
    val bottomNavigationView: BottomNavigationView?
    fun showBadge(idx: Int, value: Int? = null)
    fun hideBadge(idx: Int)
}
