/*
 * Registers this device with the server in two steps. First it gets a Firebase messaging token on
 * an IO thread, then it sends registration parameters built from that token through DeviceApi,
 * with results delivered on the main thread. Each failure or success callback below ends by
 * calling the listener's onComplete, so the listener learns that the attempt finished but not
 * whether it worked.
 */
package jp.tallevel.walkthrough.kotlin.manager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.DeviceApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.manager.DeviceRegisterManager
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.net.FirebaseMessagingUtil
import jp.tallevel.datamodel.Empty

/**
 * 端末情報登録クラスです。
 *
 */
class RegisterDeviceTokenManager
(val listener: RegisterDeviceTokenListener,
 private val deviceService: DeviceApi = ApiServiceFactory.createServiceFor(DeviceApi::class.java))
    : ApiReceiver {

    // Required by ApiReceiver; this manager is passed to the response observer, and nothing shown
    // here changes it.
    override var loading: Boolean = false

    /**
     * 端末情報を登録する。（Firebaseトークン取得処理含む）
     */
    fun registerDeviceToken() {
        // If fetching the token fails, the error is logged and the listener is completed without
        // any register call.
        FirebaseMessagingUtil.getTokenSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { t ->
                    MGReLogger.w(t)
                    this.listener.onComplete()
                },
                onSuccess = { token ->
                    registerDeviceToken(token)
                })
    }

    /**
     * 端末情報を登録する。
     *
     * @param token トークン
     */
    private fun registerDeviceToken(token: String) {
        // Kept in a local so that the parameters sent are the same ones later cached.
        val registerParameter = DeviceRegisterManager.getRegisterParameter(token)
        deviceService.register(registerParameter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiResponseSingleContentSimpleObserver<Empty, ApiResponse<Empty>>(this) {
                override fun onRequestSuccess(emptyContent: Empty) {
                    // The memory cache is updated only after the server accepts the registration.
                    DeviceRegisterManager.modifyMemoryCache(registerParameter)
                    listener.onComplete()
                }

                // The cache is left untouched, but the listener is still completed.
                override fun onRequestError(error: MGReError) {
                    MGReLogger.w(error)
                    listener.onComplete()
                }
            })
    }

    /**
     * 端末情報登録リスナー
     *
     */
    interface RegisterDeviceTokenListener {
        /**
         * Called on the main thread once the registration attempt ends, whether it succeeded or
         * failed.
         */
        fun onComplete()
    }
}
