/*
 * Contract for showing and hiding snackbars. The overloads take text or a string resource ID, an
 * optional display length and an optional action, and dismiss closes them.
 */
package jp.tallevel.core.ui.snackbar

import android.view.View

/**
 * Snackbarの表示・非表示
 */
interface SnackbarInterface {
    fun show(view: View, message: String)
    fun show(view: View, message: String, length: Int)
    fun show(view: View, messageResId: Int, length: Int)
    fun show(view: View, message: String, action: SnackbarManager.Action)
    fun show(view: View, message: String, length: Int, action: SnackbarManager.Action)
    fun show(view: View, messageResId: Int, length: Int, action: SnackbarManager.Action)

    fun dismiss()
}
