/*
 * Drives the Entry start page. A start tap authenticates against the server, saves the returned
 * account, registers the device token, and only then tells the view to move to main. The request
 * runs on the io scheduler and reports on the main thread through an
 * ApiResponseSingleContentObserver bound to this presenter, with the view as error receiver.
 * Progress stays shown across all three steps and is hidden on each exit path, and a retry reruns
 * the whole authenticate call.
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
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.walkthrough.kotlin.manager.RegisterDeviceTokenManager

/**
 * ページの遷移制御を実装
 *
 * @property authenticateService Authenticate API の Service
 * @property schedulers Scheduler
 * @property prefs Preference Manager
 */
class StartupEntryPresenter(
    override val view: StartupEntryContract.View,
    private val authenticateService: AuthenticateApi = ApiServiceFactory.createServiceFor(AuthenticateApi::class.java),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider,
    private val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance()
) : StartupEntryContract.Presenter {
    override var loading: Boolean = false

    /**
     * The view implements ApiErrorReceiver, so API errors are reported straight to it.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view

    override fun onPageStart() {
    }

    /**
     * ユーザが利用規約をクリックした時の処理
     */
    override fun onClickTerm() {
        view.moveToTermPage()
    }

    /**
     * ユーザが開始をクリックした時の処理
     */
    override fun onClickStart() {
        authenticate()
    }

    /**
     * サーバーにユーザ登録
     */
    internal fun authenticate() {
        // While loading is true this returns without showing progress or calling the API.
        if (loading) {
            return
        }

        view.showProgress(true)
        authenticateService.authenticate()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentObserver<Authenticate, ApiResponse<Authenticate>>(this) {
                override fun onRetryAction(): RetryAction =
                    RetryAction {
                        // A retry calls authenticate again, which shows progress again and
                        // subscribes to a new request from authenticateService.
                        authenticate()
                    }

                override fun onRequestSuccess(ret: Authenticate) {
                    // If saveAccount returns false, the flow stops with a general error alert; the
                    // device token is not sent and the view does not navigate.
                    if (!AccountManager.getInstance().saveAccount(ret)) {
                        // アカウントの保存に失敗
                        view.showProgress(false)
                        view.showAlert(ResourceUtils.getString(R.string.error_general))
                        return
                    }
                    // アカウントの保存に成功->デバイストークンの送信処理
                    registerDeviceToken()
                }

                override fun onRequestError(error: MGReError) {
                    // The base observer handles the error first, and then the progress shown at
                    // the start of authenticate is hidden.
                    super.onRequestError(error)
                    // デバイストークンの送信処理前にエラーが発生して失敗
                    view.showProgress(false)
                }
            })
    }

    /**
     * デバイストークンの送信
     */
    internal fun registerDeviceToken() {
        // デバイストークン送信
        RegisterDeviceTokenManager(object : RegisterDeviceTokenManager.RegisterDeviceTokenListener {
            // The progress shown in authenticate is hidden only here, after the token step
            // completes, so it covers the whole sign-up sequence from the start tap to navigation.
            override fun onComplete() {
                view.showProgress(false)
                // ログイン成功したのでメイン画面に
                view.moveToMain()
            }
        }).registerDeviceToken()
    }
}
