/*
 * Declares the view and presenter interfaces for the point-merge screen. The view also receives
 * API errors, and the presenter also receives single API responses.
 */
package jp.tallevel.app.account.pointmerge

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver

object PointMergeContract {
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun setupViews()
        fun showProgress(loading: Boolean)
        fun onPointMergeCompleted()

        /**
         * Kotlin requires this override because both parent interfaces provide a default
         * showReLogin, so it explicitly chooses the ApiErrorReceiver version.
         */
        override fun showReLogin() {
            super<ApiErrorReceiver>.showReLogin()
        }
    }

    interface Presenter :
        PresenterInterface<View, Presenter>,
        ApiSingleReceiver {
        fun onViewCreated()
        fun onClickMerge(cardNo: String, pin: String)

        /**
         * Both parents supply defaults here too, so the error handling and message display are
         * pinned to ApiSingleReceiver's implementations.
         */
        override fun handleError(error: MGReError, action: RetryAction?) {
            super<ApiSingleReceiver>.handleError(error, action)
        }

        override fun showErrorMessage(message: String, action: RetryAction?) {
            super<ApiSingleReceiver>.showErrorMessage(message, action)
        }
    }
}
