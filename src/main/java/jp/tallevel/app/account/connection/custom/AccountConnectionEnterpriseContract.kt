/*
 * Defines the contract between the enterprise account-connection login screen and its presenter.
 * The presenter receives the user's actions, such as register with an id and password, password
 * reminder, new account, guest start and help, and also receives API results. It then drives the
 * view through navigation, progress, analytics and field-preset callbacks.
 */
package jp.tallevel.app.account.connection.custom

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver

object AccountConnectionEnterpriseContract {
    /**
     * Also an ApiErrorReceiver, so API failures can be reported straight to the screen.
     */
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun setupViews()
        fun accountConnectionSuccess()
        fun moveToAccountConnectionPasswordRemainder()
        fun moveToNewAccountConnection()
        fun showProgress(loading: Boolean)
        fun moveToMain()
        fun sendLoginButtonTapEvent()
        fun sendLoginSucceededEvent(isNewUser: Boolean)
        fun sendLoginFailedEvent()
        fun presetMailAddressField(savedMailAddress: String)
        fun presetPasswordField(savedPassword: String)
        fun moveToHelpPage()
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun onViewCreated()
        fun register(id: String, password: String)
        fun passwordRemainder()
        fun newAccount()
        fun onClickGuestStart()
        fun onClickHelp()
    }
}
