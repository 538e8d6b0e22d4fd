/*
 * Declares the view and presenter interfaces for the classic login screen. The presenter takes
 * user actions and API results through ApiSingleReceiver. The view shows progress, fills in saved
 * credentials, navigates and sends login analytics events.
 */
package jp.tallevel.app.account.connection

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver

@Deprecated(message = "Use AccountConnectionStandardContract or AccountConnectionEnterpriseContract")
object AccountConnectionContract {

    interface View: ViewInterface<View, Presenter>, ApiErrorReceiver {

        fun setupViews()

        fun showProgress(loading: Boolean)

        fun presetMailAddressField(savedMailAddress: String)

        fun presetPasswordField(savedPassword: String)

        fun moveToMain()

        fun moveToNewAccountConnection()

        fun moveToAccountConnectionPasswordRemainder()

        fun moveToHelpPage()

        fun accountConnectionSuccess()

        fun sendLoginButtonTapEvent()

        fun sendLoginSucceededEvent(isNewUser: Boolean)

        fun sendLoginFailedEvent()
    }

    /**
     * Each method here maps to one control on the view, and register gets the two field texts just
     * as they are typed.
     */
    interface Presenter: PresenterInterface<View, Presenter>, ApiSingleReceiver {

        fun onViewCreated()

        fun register(id: String, password: String)

        fun passwordRemainder()

        fun newAccount()

        fun onClickHelp()

        fun onClickGuestStart()
    }
}
