/*
 * Pairs the restore screen's view and presenter: the View holds the input model and the restored
 * result and renders progress, errors and success, while the Presenter takes lifecycle and button
 * calls and API replies.
 */
package jp.tallevel.app.ui.membership.restore

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.app.datamodel.Restore
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver

object RestoreContract {
    interface Presenter : ApiSingleReceiver, PresenterInterface<View, Presenter> {
        fun onViewCreated()
        fun onStart()
        fun onClickRestore()
    }

    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {
        var restore: RestoreViewModel
        /**
         * Stays null until a restore succeeds; while set, the fragment ignores the restore button.
         */
        var restored: Restore?
        fun setupViews()
        fun showProgress(loading: Boolean)
        fun showValidationError()
        fun showRestoreFailedError(message: String)
        fun showRestored()
    }
}
