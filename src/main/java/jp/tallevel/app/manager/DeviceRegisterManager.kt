/*
 * Registers this device's push token and its notification and location permission state with the
 * server, skipping the call when the parameters equal the last ones sent successfully. register
 * reads the token on a new thread, builds the parameters and compares them with oldValue, which
 * only a successful response updates. update clears that cache first so the comparison cannot
 * suppress the next request.
 */
package jp.tallevel.app.manager

import jp.tallevel.api.handler.kotlin.ApiResponseEmptyContentSimpleObserver
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.DeviceApi
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.net.FirebaseMessagingUtil
import jp.tallevel.core.toolkit.permission.PermissionUtil
import kotlin.concurrent.thread

object DeviceRegisterManager : ApiReceiver {

    /**
     * Holds the service only while a request is outstanding; onRequestComplete clears it.
     */
    private var service: DeviceApi? = null
    /**
     * Parameters from the last successful registration; null means nothing is cached.
     */
    private var oldValue: DeviceApi.RegisterParameters? = null
    override var loading: Boolean = false

    fun register() {
        // Nothing runs while PopupManager is loading or the user is not authorized.
        val canUpdate = !PopupManager.loading && AccountManager.isAuthorized()
        if (!canUpdate) return

        thread {
            // Any failure to get the token yields null, and a null token means no request is sent.
            val token : String? = try {
                FirebaseMessagingUtil.getToken()
            } catch (throwable : Throwable) {
                if (throwable.message == "SERVICE_NOT_AVAILABLE") {
                    MGReLogger.d("unable to use google-play-developer-service")
                }
                MGReLogger.w("registration_id not available: " + throwable.message)
                null
            }
            val registerParams = getRegisterParameter(token)
            // 前回登録した内容と同じなら送信しない
            if (token != null && oldValue != registerParams) {
                service = ApiServiceFactory.createServiceFor(DeviceApi::class.java)
                service!!.register(registerParams)
                    .subscribe(object : ApiResponseEmptyContentSimpleObserver(
                        this@DeviceRegisterManager
                    ) {
                        override fun onRequestSuccess() {
                            modifyMemoryCache(registerParams)
                        }

                        override fun onRequestComplete() {
                            service = null
                        }
                    })
            }
        }
    }

    /**
     * Each call reads the notification and location flags afresh; a null token is replaced by an
     * empty string.
     */
    fun getRegisterParameter(token: String?): DeviceApi.RegisterParameters {
        return DeviceApi.RegisterParameters(
            token ?: "",
            PermissionUtil.areNotificationsEnabled,
            PermissionUtil.isLocationServiceEnabled()
        )
    }

    fun update() {
        clearMemoryCache()
        register()
    }

    fun modifyMemoryCache(newValue: DeviceApi.RegisterParameters) {
        oldValue = newValue
    }

    fun clearMemoryCache() {
        oldValue = null
    }
}
