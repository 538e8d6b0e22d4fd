/*
 * Drives the account connection screen: it presets stored credentials into the view, checks the
 * entered ID and password, and then either saves an SSO secret through authenticate() or signs in
 * through login(). Both API paths request on the io scheduler, handle results on the main thread,
 * save the returned account through AccountManager and then call registerDeviceToken(), whose
 * isLogin flag picks the next screen. The nested RegistrationDeviceTokenManager fetches a
 * messaging token, registers it with the device API and calls its listener once, whether or not
 * either step succeeds. API errors that are not MGReAPIError go to the observer's default
 * handling.
 */
package jp.tallevel.login

import android.webkit.CookieManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.DeviceApi
import jp.tallevel.api.repository.tenant.AuthenticateBaseApi
import jp.tallevel.api.repository.tenant.LoginBaseApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.account.saveFutureShopSecret
import jp.tallevel.app.domain.model.AuthenticationType
import jp.tallevel.app.event.AccountStatusChangeEvent
import jp.tallevel.app.manager.DeviceRegisterManager
import jp.tallevel.core.R
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.MGReErrorUtil
import jp.tallevel.core.error.api.MGReAPIError
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.net.FirebaseMessagingUtil
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Empty
import jp.tallevel.datamodel.shared.AuthenticateBase
import jp.tallevel.datamodel.shared.LoginBase
import jp.tallevel.webview.datamodel.ec.FutureShopSecret
import jp.tallevel.webview.ec.FutureShopUtils

/**
 * Every collaborator is a constructor parameter with a singleton or factory default, so
 * schedulers, API services, storage and the cookie manager can be replaced in tests.
 */
class AccountConnectionStandardPresenter(
    override val view: AccountConnectionStandardContract.View,
    private val schedulers: SchedulerProviderInterface = SchedulerProvider,
    private val loginService: LoginBaseApi = ApiServiceFactory.createServiceFor(LoginBaseApi::class.java),
    private val authenticateService: AuthenticateBaseApi = ApiServiceFactory.createServiceFor(AuthenticateBaseApi::class.java),
    internal val accountManager: AccountManager = AccountManager.getInstance(),
    internal val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance(),
    private val cookieManager: CookieManager = CookieManager.getInstance(),
) : AccountConnectionStandardContract.Presenter {
    /**
     * Read at the start of login() and authenticate(); while it is true, a new request is dropped
     * rather than queued.
     */
    override var loading: Boolean = false

    override fun onViewCreated() {
        view.setupViews()

        // With SSO enabled, the mail address of a saved secret fills the field; a missing secret
        // or address leaves it untouched.
        if (FutureShopUtils.useFutureShopSso) {
            prefs.futureShopSecret?.mailaddr?.let {
                view.presetMailAddressField(it)
            }
        }

        // Runs after the SSO preset, so for an unauthorized account the old secret's address
        // replaces the SSO one and the password is filled as well; a null mailaddr becomes an
        // empty field.
        if (!accountManager.isAuthorized()) {
            prefs.oldFutureShopSecret?.let {
                view.presetMailAddressField(it.mailaddr.orEmpty())
                view.presetPasswordField(it.password)
            }
        }
    }

    /**
     * The view itself is the error receiver the contract asks for.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view

    override fun newAccount() {
        if (FutureShopUtils.useFutureShopSso) {
            // SSOの場合、アカウント新規登録前にCookie情報を削除する。
            cookieManager.removeAllCookies {
                // Navigation sits inside the callback, so it waits until the cookies are cleared
                // and flushed to storage.
                cookieManager.flush()
                view.moveToNewAccountConnection()
            }
        } else {
            view.moveToNewAccountConnection()
        }
    }

    override fun register(id: String, password: String) {
        view.sendLoginButtonTapEvent()

        // 入力値空白チェック (登録スキップ以外)
        val lackItems = ArrayList<String>()
        // Labels are collected in ID-then-password order: with both blank the alert reads the ID
        // label, "と", the password label, then the suffix; with one blank, only that label and the
        // suffix.
        if (id.isBlank()) {
            lackItems.add(ResourceUtils.getString(R.string.account_connection_id))
        }
        if (password.isBlank()) {
            lackItems.add(ResourceUtils.getString(R.string.account_connection_password))
        }
        if (lackItems.isNotEmpty()) {
            // アラートを表示して、apiリクエストは行わない
            view.showAlert(lackItems.joinToString("と") + ResourceUtils.getString(R.string.account_connection_missing_error_message_suffix))
            return
        }

        // Only when SSO is on and the authentication type is auto code do the inputs become a
        // FutureShopSecret instead of login parameters; cookies are cleared first and the rest
        // runs in the callback.
        if (FutureShopUtils.useFutureShopSso && AuthenticationType.authenticationType.isAutoCode) {
            val secret = FutureShopSecret(id, password)
            cookieManager.removeAllCookies {
                // With no authorized account, authenticate() creates one and saves the secret in
                // its success path; an already authorized account only needs the secret saved
                // before moving to main.
                if (!accountManager.isAuthorized()) {
                    authenticate(secret)
                } else {
                    if (!accountManager.saveFutureShopSecret(secret)) {
                        view.showProgress(false)
                        view.showAlert(ResourceUtils.getString(R.string.error_general))
                        // Leaves only the cookie callback, so moveToMain is skipped when the
                        // secret can't be saved.
                        return@removeAllCookies
                    }

                    view.moveToMain()
                }
            }
        } else {
            val parameters = LoginBaseApi.LoginParameters(loginId = id, password = password)
            login(parameters)
        }
    }

    override fun passwordRemainder() {
        view.moveToAccountConnectionPasswordRemainder()
    }

    override fun onClickGuestStart() {
        authenticate()
    }

    override fun onClickHelp() {
        view.moveToHelpPage()
    }

    /**
     * Signs in with an ID and password; on success the account is saved and device registration
     * runs with isLogin true.
     */
    internal fun login(parameters: LoginBaseApi.LoginParameters) {
        if (loading) {
            return
        }
        // Each result path hides the progress again, on success before the account is saved.
        view.showProgress(true)

        loginService.login(parameters)
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object :
                ApiResponseSingleContentObserver<LoginBase, ApiResponse<LoginBase>>(this) {
                // A retry repeats the request with the same parameters.
                override fun onRetryAction(): RetryAction {
                    return RetryAction { login(parameters) }
                }

                override fun onRequestSuccess(content: LoginBase) {
                    view.showProgress(false)
                    // The success event is sent before saving, so it is reported even when saving
                    // the account fails.
                    view.sendLoginSucceededEvent(content.newUser)

                    // アカウント保存
                    if (!accountManager.saveAccount(content, parameters)) {
                        view.showAlert(ResourceUtils.getString(R.string.error_general))
                        return
                    }
                    // ブランドリスト初回表示制御
                    prefs.isFirstBrandListShow = content.newUser
                    // True makes the device registration finish with accountConnectionSuccess
                    // instead of moveToMain.
                    registerDeviceToken(true)
                }

                override fun onRequestError(error: MGReError) {
                    view.showProgress(false)
                    // API errors get a failure event and their own message; any other error goes
                    // to the base observer.
                    if (error is MGReAPIError) {
                        view.sendLoginFailedEvent()
                        // APIエラーのメッセージをそのまま通知
                        view.showAlert(MGReErrorUtil.getErrorMessage(error))
                    } else {
                        super.onRequestError(error)
                    }
                }
            })
    }

    /**
     * Called with no secret from the guest start, and with a secret from the SSO branch of
     * register().
     */
    private fun authenticate(futureShopSecret: FutureShopSecret? = null) {
        if (loading) {
            return
        }

        view.showProgress(true)
        authenticateService.authenticate()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(object :
                ApiResponseSingleContentObserver<AuthenticateBase, ApiResponse<AuthenticateBase>>(
                    this
                ) {
                override fun onRetryAction(): RetryAction {
                    // The retry calls authenticate() with the same secret, so a retried SSO
                    // authentication saves the FutureShopSecret and posts the
                    // AccountStatusChangeEvent as well.
                    return RetryAction { authenticate(futureShopSecret) }
                }

                override fun onRequestSuccess(ret: AuthenticateBase) {
                    // The non-short-circuit and still saves the secret when saveAccount fails:
                    // true and false gives false, so the alert shows and no device registration
                    // runs.
                    var isSaved = accountManager.saveAccount(ret)
                    if (futureShopSecret != null) {
                        isSaved = isSaved and accountManager.saveFutureShopSecret(futureShopSecret)
                    }

                    if (!isSaved) {
                        view.showProgress(false)
                        view.showAlert(ResourceUtils.getString(R.string.error_general))
                        return
                    }
                    // Only the SSO path announces the account status change.
                    if (futureShopSecret != null) {
                        RxEventBus.post(AccountStatusChangeEvent())
                    }
                    // False makes the device registration finish with moveToMain.
                    registerDeviceToken(false)
                }

                override fun onRequestError(error: MGReError) {
                    view.showProgress(false)
                    if (error is MGReAPIError) {
                        view.showAlert(MGReErrorUtil.getErrorMessage(error))
                    } else {
                        super.onRequestError(error)
                    }
                }
            })
    }

    /**
     * Progress is hidden and navigation happens in onComplete, which runs whether registration
     * succeeds or fails.
     */
    internal fun registerDeviceToken(isLogin: Boolean) {
        RegistrationDeviceTokenManager(object :
            RegistrationDeviceTokenManager.RegisterDeviceTokenListener {
            override fun onComplete() {
                view.showProgress(false)

                if (isLogin) {
                    view.accountConnectionSuccess()
                } else {
                    view.moveToMain()
                }
            }
        }).registerDeviceToken()
    }

    /**
     * Passes itself as the ApiReceiver to the device API observer, which is why it carries its own
     * loading flag.
     */
    class RegistrationDeviceTokenManager(
        val listener: RegisterDeviceTokenListener,
        private val deviceService: DeviceApi = ApiServiceFactory.createServiceFor(DeviceApi::class.java),
    ) : ApiReceiver {
        override var loading: Boolean = false

        fun registerDeviceToken() {
            // A failed token fetch is only logged, and the listener still completes so the screen
            // moves on.
            FirebaseMessagingUtil.getTokenSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        MGReLogger.w(it)
                        listener.onComplete()
                    },
                    onSuccess = {
                        registerDeviceToken(it)
                    }
                )
        }

        private fun registerDeviceToken(registerToken: String) {
            // The same parameter object is sent and, after success, written into
            // DeviceRegisterManager's memory cache.
            val registerParameter = DeviceRegisterManager.getRegisterParameter(registerToken)

            deviceService.register(registerParameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiResponseSingleContentSimpleObserver<Empty, ApiResponse<Empty>>(this) {
                    override fun onRequestSuccess(emptyContent: Empty) {
                        DeviceRegisterManager.modifyMemoryCache(registerParameter)
                        listener.onComplete()
                    }

                    // A registration failure is logged and completes like a success, so the user
                    // is never held on this screen.
                    override fun onRequestError(error: MGReError) {
                        MGReLogger.w(error)
                        listener.onComplete()
                    }
                })
        }

        /**
         * Called exactly once per registerDeviceToken() run, on every outcome of the token fetch
         * and the registration.
         */
        interface RegisterDeviceTokenListener {
            fun onComplete()
        }
    }
}
