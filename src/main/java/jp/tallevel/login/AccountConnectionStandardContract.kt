/*
 * Declares the contract between the account connection (login) screen's View and Presenter. The
 * View side shows dialogs, navigates, presets the input fields, toggles progress and sends
 * analytics events. The Presenter side receives user actions and API results. The fragment
 * implements View and creates the presenter, passing itself in.
 */
package jp.tallevel.login

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver

object AccountConnectionStandardContract {
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun accountConnectionSuccess()

        fun moveToMain()

        fun presetMailAddressField(savedMailAddress: String)

        fun presetPasswordField(savedPassword: String)

        /** パスワード再設定画面へ */
        fun moveToAccountConnectionPasswordRemainder()

        /** 新規会員登録画面へ */
        fun moveToNewAccountConnection()

        /** ヘルプ画面へ */
        fun moveToHelpPage()

        /** 画面初期化 */
        fun setupViews()

        /** 進捗インジケーターを表示します。 */
        fun showProgress(loading: Boolean)

        fun sendLoginButtonTapEvent()

        fun sendLoginSucceededEvent(isNewUser: Boolean)

        fun sendLoginFailedEvent()
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        /**
         * Called from the fragment's onViewCreated after the base class setup, so the presenter
         * can call back into View methods that touch the layout.
         */
        fun onViewCreated()

        /** ログイン認証を行ってもらいます
         * @param id ログインID
         * @param password パスワード
         */
        fun register(id: String, password: String)

        /** パスワード再設定画面へ */
        fun passwordRemainder()

        /** 新規アカウント登録 */
        fun newAccount()

        /** ゲストスタート */
        fun onClickGuestStart()

        /** ヘルプ画面へ */
        fun onClickHelp()
    }
}
