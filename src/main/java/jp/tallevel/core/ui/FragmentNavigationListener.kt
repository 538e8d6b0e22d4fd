/*
 * Lets screens inside a tab ask the implementing host to push or replace fragments and to show
 * dialog fragments.
 */
package jp.tallevel.core.ui

import androidx.fragment.app.Fragment

/**
 * タブ内の画面遷移をホストの Activity に依頼する
 */
interface FragmentNavigationListener {
    fun pushFragment(fragment: Fragment)
    fun replaceFragment(fragment: Fragment)
    fun showDialogFragment(fragment: Fragment)
}
