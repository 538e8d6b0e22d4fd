/*
 * Runs the re-login screen: it validates the ID and password, posts them, saves the account with
 * the login result, refreshes the cart and registers the device token before reporting success to
 * the view. One loading flag blocks a second request, and the presenter passes itself to the
 * response observer. Unlike the account connection presenter, it has no guest start and leaves the
 * brand list flag untouched.
 */
package jp.tallevel.app.account.relogin

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.R
import jp.tallevel.app.account.saveAccount
import jp.tallevel.app.api.repository.LoginApi
import jp.tallevel.app.datamodel.Login
import jp.tallevel.app.datamodel.util.LoginResultUtils
import jp.tallevel.app.service.cart.CartManager
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.MGReErrorUtil
import jp.tallevel.core.error.api.MGReAPIError
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.str.ResourceUtils.getString
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.walkthrough.kotlin.manager.RegisterDeviceTokenManager

/**
 * 再ログイン: ID・パスワードで POST v1/login し、アカウント保存とデバイストークン登録のあと
 * 「ログインしました」を表示する。
 */
class ReLoginPresenter(
    override val view: ReLoginContract.View,
    private val schedulers: SchedulerProviderInterface = SchedulerProvider,
    private val loginService: LoginApi = ApiServiceFactory.createServiceFor(LoginApi::class.java)
) : ReLoginContract.Presenter {
    override var loading: Boolean = false

    override val apiErrorReceiver: ApiErrorReceiver = view

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun passwordRemainder() {
        view.moveToAccountConnectionPasswordRemainder()
    }

    override fun register(id: String, password: String) {
        // Sent before validation, so every tap is reported.
        view.sendLoginButtonTapEvent()
        // Collects labels for the blank fields, ID first, and whitespace-only input counts as
        // blank. For example, both blank gives the two labels joined by と and then the suffix, and
        // no request is sent.
        val missing = listOfNotNull(
            getString(R.string.account_connection_id).takeIf { id.isBlank() },
            getString(R.string.account_connection_password).takeIf { password.isBlank() }
        )
        if (missing.isNotEmpty()) {
            view.showAlert(missing.joinToString("と") + getString(R.string.account_connection_missing_error_message_suffix))
            return
        }
        login(LoginApi.LoginParameters(id, password))
    }

    private fun login(parameters: LoginApi.LoginParameters) {
        if (loading) return

        // Shown here and hidden on every exit: a failed save, a request error, or completed token
        // registration.
        view.showProgress(true)
        loginService.login(parameters)
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<Login, ApiResponse<Login>>(this) {
                // A retry resends the same parameters.
                override fun onRetryAction(): RetryAction = RetryAction { login(parameters) }

                override fun onRequestSuccess(content: Login) {
                    // Sent before saving, so it fires even if the save fails.
                    view.sendLoginSucceededEvent(content.newUser)
                    // On a failed save nothing after this runs, so there is no cart update and no
                    // token registration.
                    if (!AccountManager.getInstance().saveAccount(content, LoginResultUtils.toLoginResult(content, parameters))) {
                        view.showProgress(false)
                        view.showAlert(getString(R.string.error_general))
                        return
                    }
                    CartManager.update()
                    // Success is reported only after token registration calls back, which is also
                    // when progress is hidden.
                    RegisterDeviceTokenManager(object : RegisterDeviceTokenManager.RegisterDeviceTokenListener {
                        override fun onComplete() {
                            view.showProgress(false)
                            view.accountConnectionSuccess()
                        }
                    }).registerDeviceToken()
                }

                override fun onRequestError(error: MGReError) {
                    view.showProgress(false)
                    // API errors log a failed login and show their own message. Any other error
                    // goes to the default handling.
                    if (error is MGReAPIError) {
                        view.sendLoginFailedEvent()
                        view.showAlert(MGReErrorUtil.getErrorMessage(error))
                    } else {
                        super.onRequestError(error)
                    }
                }
            })
    }
}
