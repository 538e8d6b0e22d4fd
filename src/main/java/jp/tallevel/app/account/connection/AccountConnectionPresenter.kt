/*
 * Runs the account-connection screen. It prefills stored credentials, checks that the ID and
 * password are not blank, and then follows one of two paths. Under FutureShop SSO with auto-code
 * authentication, it clears WebView cookies and then either authenticates or only saves the
 * secret. Otherwise it logs in through LoginApi. Each request runs on the IO scheduler, delivers
 * to the main thread and saves the returned account. A successful save ends in
 * registerDeviceToken, whose completion decides between reporting connection success and moving to
 * main.
 */
package jp.tallevel.app.account.connection

import android.webkit.CookieManager

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.R
import jp.tallevel.app.account.saveAccount
import jp.tallevel.app.account.saveFutureShopSecret
import jp.tallevel.app.api.repository.AuthenticateApi
import jp.tallevel.app.api.repository.LoginApi
import jp.tallevel.app.datamodel.Authenticate
import jp.tallevel.app.datamodel.Login
import jp.tallevel.app.datamodel.util.LoginResultUtils
import jp.tallevel.app.domain.model.AuthenticationType
import jp.tallevel.app.event.AccountStatusChangeEvent
import jp.tallevel.app.service.cart.CartManager
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.MGReErrorUtil
import jp.tallevel.core.error.api.MGReAPIError
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils.getString
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.walkthrough.kotlin.manager.RegisterDeviceTokenManager
import jp.tallevel.webview.datamodel.ec.FutureShopSecret
import jp.tallevel.webview.ec.FutureShopUtils

@Suppress("DEPRECATION")
@Deprecated("Use AccountConnectionStandardPresenter or AccountConnectionEnterprisePresenter")
class AccountConnectionPresenter(
    override val view: AccountConnectionContract.View,
    private val schedulers: SchedulerProviderInterface = SchedulerProvider,
    private val loginService: LoginApi = ApiServiceFactory.createServiceFor(LoginApi::class.java),
    private val authenticateService: AuthenticateApi = ApiServiceFactory.createServiceFor(AuthenticateApi::class.java),
    private val accountManager: AccountManager = AccountManager.getInstance(),
    internal val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance(),
    private val cookieManager: CookieManager = CookieManager.getInstance()
) : AccountConnectionContract.Presenter {
    override var loading: Boolean = false
    /**
     * The view itself is the receiver for API errors raised through this presenter.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view

    override fun onViewCreated() {
        view.setupViews()
        // Under SSO, the mail field is prefilled from the current FutureShop secret when it has an
        // address.
        if (FutureShopUtils.useFutureShopSso) {
            prefs.futureShopSecret?.let {
                it.mailaddr?.let(view::presetMailAddressField)
            }
        }

        // This runs after the SSO prefill, so when both secrets exist, the old secret's mail
        // address overwrites it. A null address becomes an empty string.
        if (!accountManager.isAuthorized) {
            prefs.oldFutureShopSecret?.let {
                view.presetMailAddressField(it.mailaddr ?: "")
                view.presetPasswordField(it.password)
            }
        }
    }

    override fun newAccount() {
        if (FutureShopUtils.useFutureShopSso) {
            // Navigation sits inside the removal callback, so it happens only after the cookies
            // are gone and flushed.
            cookieManager.removeAllCookies {
                cookieManager.flush()
                view.moveToNewAccountConnection()
            }
        } else {
            view.moveToNewAccountConnection()
        }
    }

    override fun register(id: String, password: String) {
        view.sendLoginButtonTapEvent()

        // Collects the labels of the blank fields. With both fields blank, the two labels are
        // joined by "と" and the suffix is appended. takeIf yields null when nothing is missing,
        // which sends control to the run branch below.
        val inputMissing = when {
            id.isBlank() -> mutableListOf(getString(R.string.account_connection_id))
            else -> ArrayList<String>()
        }
        .apply {
            if (password.isBlank()) {
                add(getString(R.string.account_connection_password))
            }
        }
        .takeIf { it.isNotEmpty() }

        inputMissing?.let {
            val inputs = it.joinToString("と") + getString(R.string.account_connection_missing_error_message_suffix)
            view.showAlert(inputs)
        } ?: run {
            // SSO auto-code path. The request starts only after cookie removal completes.
            if (FutureShopUtils.useFutureShopSso && AuthenticationType.authenticationType.isAutoCode) {
                val secret = FutureShopSecret(id, password)
                cookieManager.removeAllCookies {
                    // An unauthorized user authenticates and gets the secret saved with the new
                    // account. An authorized user only stores the secret and goes to main, or sees
                    // a generic error if the save fails.
                    if (!AccountManager.isAuthorized()) {
                        authenticate(secret)
                    } else if (AccountManager.getInstance().saveFutureShopSecret(secret)) {
                        view.moveToMain()
                    } else {
                        view.showProgress(false)
                        view.showAlert(getString(R.string.error_general))
                    }
                }
            } else {
                // Without SSO auto-code, the credentials go to the normal login request.
                LoginApi.LoginParameters(id, password).let {
                    login(it)
                }
            }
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
     * login returns without a request while loading is true. The progress indicator stays up until
     * registerDeviceToken completes or an error arrives.
     */
    internal fun login(parameters: LoginApi.LoginParameters) {
        if (loading) {
            return
        }

        view.showProgress(true)
        loginService.login(parameters)
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<Login, ApiResponse<Login>>(this) {
                override fun onRetryAction(): RetryAction {
                    // The retry repeats the same login parameters.
                    return RetryAction { login(parameters) }
                }

                override fun onRequestSuccess(content: Login) {
                    view.showProgress(false)
                    // The succeeded event is sent before the account is saved, so it fires even if
                    // saving fails.
                    view.sendLoginSucceededEvent(content.newUser)

                    val result = LoginResultUtils.toLoginResult(content, parameters)

                    // If the save fails, the user sees a generic alert and registration does not
                    // run. If it succeeds, the first brand list flag follows newUser, the cart is
                    // refreshed, and the token is registered with isLogin true.
                    if (!AccountManager.getInstance().saveAccount(content,
                            result)
                    ) {
                        view.showAlert(getString(R.string.error_general))
                    } else {
                        prefs.isFirstBrandListShow = content.newUser
                        CartManager.update()
                        registerDeviceToken(true)
                    }
                }

                override fun onRequestError(error: MGReError) {
                    view.showProgress(false)

                    // API errors count as a failed login and show their own message. Any other
                    // error goes to the base observer's handling.
                    if (error is MGReAPIError) {
                        view.sendLoginFailedEvent()
                        view.showAlert(MGReErrorUtil.getErrorMessage(error))
                    } else {
                        super.onRequestError(error)
                    }
                }
            })
    }

    /**
     * Guest start calls this without a secret. SSO registration passes one so that it is stored
     * together with the account.
     */
    private fun authenticate(futureShopSecret: FutureShopSecret? = null) {
        if (loading) {
            return
        }

        view.showProgress(true)

        authenticateService.authenticate()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentObserver<Authenticate, ApiResponse<Authenticate>>(this) {
                override fun onRetryAction(): RetryAction {
                    // The retry keeps the secret, so a retried authentication saves it with the
                    // account.
                    return RetryAction { authenticate(futureShopSecret) }
                }

                override fun onRequestSuccess(ret: Authenticate) {
                    // 保存に失敗した場合はエラーダイアログを表示
                    val result = futureShopSecret?.let {
                        // The infix and does not short-circuit, so the secret is saved even when
                        // the account save fails. The result is true only if both saves succeed.
                        AccountManager.getInstance().saveAccount(ret) and AccountManager.getInstance().saveFutureShopSecret(it)
                    } ?: AccountManager.getInstance().saveAccount(ret)

                    if (!result) {
                        view.showProgress(false)
                        view.showAlert(getString(R.string.error_general))
                    } else {
                        // The account status change event is posted only when a secret was
                        // supplied.
                        futureShopSecret?.run {
                            RxEventBus.post(AccountStatusChangeEvent())
                        }
                        // isLogin false makes token completion move straight to main instead of
                        // reporting connection success.
                        registerDeviceToken(false)
                    }
                }

                override fun onRequestError(error: MGReError) {
                    view.showProgress(false)

                    // API errors show their message here without the failed-login event that login
                    // sends.
                    if (error is MGReAPIError) {
                        view.showAlert(MGReErrorUtil.getErrorMessage(error))
                    } else {
                        super.onRequestError(error)
                    }
                }
            })
    }

    /**
     * isLogin picks the final view step once the device token manager reports completion. The
     * progress indicator is hidden only at that point.
     */
    internal fun registerDeviceToken(isLogin: Boolean) {
        // デバイストークンを登録
        val registerDeviceTokenManager = RegisterDeviceTokenManager(object : RegisterDeviceTokenManager.RegisterDeviceTokenListener {
            override fun onComplete() {
                view.showProgress(false)
                if (isLogin) {
                    view.accountConnectionSuccess()
                } else {
                    view.moveToMain()
                }
            }
        })
        registerDeviceTokenManager.registerDeviceToken()
    }
}
