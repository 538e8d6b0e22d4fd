/*
 * Declares the view and presenter interfaces for a popup that sets itself up on start, can move to
 * a detail screen and can close.
 */
package jp.tallevel.app.ui.dialog

import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface

/*
 *
 * Contract for PopupDialog.
 */
object PopupDialogContract {
    interface View : ViewInterface<View, Presenter> {
        fun setupViews()
        fun moveToDetail()
        fun close()
    }

    interface Presenter : PresenterInterface<View, Presenter> {
        fun onStart()
        fun onClickDetail()
        fun onClickClose()
    }
}
