/*
 * Drives the standard startup page. The login, register, card authentication and terms taps are
 * handed straight back to the view as page moves, while the start tap runs authentication.
 * Authentication calls the Authenticate API on the io scheduler and handles the result on the main
 * thread. It saves the returned account through AccountManager, then registers the device token,
 * and moves to the main screen only when that registration completes. Progress stays visible
 * through the whole chain and is hidden on a save failure, an API error or completion.
 */
package jp.tallevel.app.walkthrough.ui.startupselect

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.R
import jp.tallevel.app.account.saveAccount
import jp.tallevel.app.api.repository.AuthenticateApi
import jp.tallevel.app.datamodel.Authenticate
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.walkthrough.kotlin.manager.RegisterDeviceTokenManager

/**
 * Standard Flow のスタートページ: ログイン・新規登録・カード認証・利用規約へ案内し、
 * 「はじめる」で会員登録してメイン画面へ進む。
 *
 * @property authenticateService Authenticate API の Service
 * @property schedulers Scheduler
 */
class StartupStandardPresenter(
    override val view: StartupStandardContract.View,
    private val authenticateService: AuthenticateApi = ApiServiceFactory.createServiceFor(AuthenticateApi::class.java),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider
) : StartupStandardContract.Presenter {
    /**
     * While this is true, authenticate returns at once, so repeated start taps send no second
     * request.
     */
    override var loading: Boolean = false

    /**
     * Errors reported by the API observer below reach the view through this receiver.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view

    override fun onPageStart() {
    }

    override fun onClickLogin() {
        view.moveToLoginPage()
    }

    override fun onClickRegister() {
        view.moveToRegisterPage()
    }

    override fun onClickCardAuthentication() {
        view.moveToCardAuthenticationPage()
    }

    override fun onClickTerm() {
        view.moveToTermPage()
    }

    override fun onClickStart() {
        authenticate()
    }

    /**
     * サーバーにユーザ登録し、アカウント保存・デバイストークン送信のあとメイン画面へ
     */
    private fun authenticate() {
        if (loading) {
            return
        }

        view.showProgress(true)
        authenticateService.authenticate()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentObserver<Authenticate, ApiResponse<Authenticate>>(this) {
                // The retry offered after an error runs the whole authenticate chain again,
                // including the loading check.
                override fun onRetryAction(): RetryAction =
                    RetryAction {
                        authenticate()
                    }

                override fun onRequestSuccess(ret: Authenticate) {
                    // If the account cannot be saved, the flow stops here with a general error,
                    // and the device token is never registered.
                    if (!AccountManager.getInstance().saveAccount(ret)) {
                        view.showProgress(false)
                        view.showAlert(ResourceUtils.getString(R.string.error_general))
                        return
                    }
                    // The move to the main screen waits for the token registration's onComplete,
                    // so progress stays on screen until then.
                    RegisterDeviceTokenManager(object : RegisterDeviceTokenManager.RegisterDeviceTokenListener {
                        override fun onComplete() {
                            view.showProgress(false)
                            view.moveToMain()
                        }
                    }).registerDeviceToken()
                }

                override fun onRequestError(error: MGReError) {
                    // The base error handling runs first, and the progress indicator is hidden
                    // afterwards.
                    super.onRequestError(error)
                    view.showProgress(false)
                }
            })
    }
}
