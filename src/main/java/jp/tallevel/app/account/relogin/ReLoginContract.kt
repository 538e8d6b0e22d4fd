/*
 * Pairs the re-login view and presenter. The presenter takes user actions (register with id and
 * password, or a password reminder) and API results, and drives the view through progress,
 * navigation and analytics-event callbacks.
 */
package jp.tallevel.app.account.relogin

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver

object ReLoginContract {
    /**
     * API errors also reach the view through ApiErrorReceiver.
     */
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun showProgress(loading: Boolean)

        fun setupViews()
        fun accountConnectionSuccess()
        fun closeReLoginView()
        fun moveToAccountConnectionPasswordRemainder()

        fun sendLoginButtonTapEvent()
        fun sendLoginSucceededEvent(isNewUser: Boolean)
        fun sendLoginFailedEvent()
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun onViewCreated()

        fun register(id: String, password: String)
        fun passwordRemainder()
    }
}
