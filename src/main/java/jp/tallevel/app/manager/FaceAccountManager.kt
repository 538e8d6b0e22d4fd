/*
 * Stores or clears the face response in shared preferences and attaches a face token to the
 * account through FaceApi. attachToken runs the request on an io thread and delivers results on
 * the main thread through AttachTokenCallback. The observer is handed this object as its
 * ApiReceiver. attachToken never calls saveToken itself.
 */
package jp.tallevel.app.manager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.api.repository.FaceApi
import jp.tallevel.app.datamodel.Login
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.datamodel.FaceResponse

/**
 * Keeps the face-registration token (prefs.face) and attaches a token issued by the face web
 * page to the account (POST v1/face/attach_token).
 */
object FaceAccountManager : ApiReceiver {

    /**
     * Its methods run on the main thread because of observeOn.
     */
    interface AttachTokenCallback {
        fun onSuccess(login: Login)
        fun onFail(errorMessage: String)
        fun onComplete()
    }

    override var loading: Boolean = false

    /**
     * A response without face data keeps the stored token.
     */
    fun saveToken(faceResponse: FaceResponse?) {
        // A null value returns early; only removeToken clears the stored value.
        faceResponse ?: return
        SharedPreferencesManager.getInstance().face = faceResponse
    }

    fun removeToken() {
        SharedPreferencesManager.getInstance().face = null
    }

    fun attachToken(token: String, callback: AttachTokenCallback) {
        // subscribeOn puts the request on the io scheduler wherever it sits in the chain;
        // observeOn moves the callbacks to the main thread.
        ApiServiceFactory.createServiceFor(FaceApi::class.java)
            .attachToken(FaceApi.AttachTokenParameters(token))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ApiResponseSingleContentSimpleObserver<Login, ApiResponse<Login>>(this) {
                override fun onRequestSuccess(content: Login) {
                    callback.onSuccess(content)
                }

                override fun onRequestError(error: MGReError) {
                    // A null error message reaches the callback as an empty string.
                    callback.onFail(error.message ?: "")
                }

                override fun onRequestComplete() {
                    callback.onComplete()
                }
            })
    }
}
