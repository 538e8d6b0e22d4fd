/*
 * Base RxJava SingleObserver for API calls that keeps the receiver's loading flag tied to one
 * request at a time. onSubscribe claims the flag and refuses to start while it is already set.
 * onComplete releases the flag: subclasses call it before their success callbacks, and every error
 * path runs it. dispose releases the flag only while the request is still active. Thrown errors
 * are mapped to network, HTTP or application MGReError values and routed to the onRequestError
 * hook.
 */
package jp.tallevel.api.handler.kotlin

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.util.EndConsumerHelper
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.response.kotlin.ApiBaseResponse
import jp.tallevel.api.response.kotlin.ApiResponseResult
import jp.tallevel.api.response.kotlin.entity.ErrorResponse
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.data.DataModel
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.application.INVALID_STATE
import jp.tallevel.core.error.application.MGReApplicationError
import jp.tallevel.core.error.application.MGReApplicationErrorCase
import jp.tallevel.core.error.application.UNDECODABLE
import jp.tallevel.core.error.application.UNKNOWN
import jp.tallevel.core.error.application.UNSPECIFIED
import jp.tallevel.core.error.http.CLIENT_ERROR_4XX
import jp.tallevel.core.error.http.MGReHttpError
import jp.tallevel.core.error.http.MGReHttpErrorCase
import jp.tallevel.core.error.http.SERVER_ERROR_5XX
import jp.tallevel.core.error.network.DISCONNECTED
import jp.tallevel.core.error.network.MGReNetworkError
import jp.tallevel.core.error.network.MGReNetworkErrorCase
import jp.tallevel.core.error.network.UNREACHABLE
import jp.tallevel.datamodel.MoshiHolder
import retrofit2.HttpException

abstract class ApiResponseObserver<D : DataModel, R : ApiBaseResponse<D>>
(
    open val apiReceiver: ApiReceiver
) : SingleObserver<R>, Disposable {

    /**
     * Holds the upstream Disposable. setOnce accepts only one, and after dispose this holds the
     * DISPOSED marker that isDisposed checks.
     */
    private val upstream = AtomicReference<Disposable>()

    /**
     * True only between a subscribe that claimed loading and the first of onComplete or dispose,
     * so only during that span can dispose clear the receiver's flag.
     */
    private val active = AtomicBoolean()

    override fun onSubscribe(disposable: Disposable) {
        EndConsumerHelper.setOnce(upstream, disposable, javaClass)
        // A request already in flight owns the flag, so this one is cancelled and reported as
        // INVALID_STATE straight to onRequestError, leaving loading and onRequestComplete
        // untouched.
        if (apiReceiver.loading) {
            disposable.dispose()
            onRequestError(MGReApplicationError(MGReApplicationErrorCase.INVALID_STATE, "loading must be false to request."))
        } else {
            apiReceiver.loading = true
            active.set(true)
        }
    }

    override fun isDisposed() = upstream.get() === DisposableHelper.DISPOSED

    override fun dispose() {
        DisposableHelper.dispose(upstream)
        // getAndSet makes the release happen once. After onComplete has run, a later dispose
        // leaves loading alone, even if another request has claimed it since.
        if (active.getAndSet(false)) {
            apiReceiver.loading = false
        }
    }

    override fun onError(e: Throwable) {
        // Example: an HttpException with status 503 whose body has no result error becomes
        // SERVER_ERROR_5XX, and a timeout while isOnline is false becomes DISCONNECTED.
        val error = when (e) {
            is ConnectException, is UnknownHostException, is SocketTimeoutException -> {
                if (MGReBaseApplication.instance.isOnline) {
                    MGReNetworkError(MGReNetworkErrorCase.UNREACHABLE, e.message)
                } else {
                    MGReNetworkError(MGReNetworkErrorCase.DISCONNECTED, e.message)
                }
            }
            is HttpException -> {
                // An error carried in the decoded ErrorResponse wins over the status code. A body
                // that cannot be read or decoded gives UNDECODABLE.
                val responseCode = e.response()?.errorBody()?.let {
                    try {
                        val adapter = MoshiHolder.moshi.adapter(ErrorResponse::class.java)
                        adapter.fromJson(it.string())?.result?.error ?: run {
                            val code = e.response()?.code()
                            return@let when (code) {
                                in 400..499 -> MGReHttpError(MGReHttpErrorCase.CLIENT_ERROR_4XX, e.message)
                                in 500..599 -> MGReHttpError(MGReHttpErrorCase.SERVER_ERROR_5XX, e.message)
                                else -> MGReApplicationError(MGReApplicationErrorCase.UNKNOWN, e.message)
                            }
                        }
                    } catch (e: JsonEncodingException) {
                        MGReApplicationError(MGReApplicationErrorCase.UNDECODABLE, e.message)
                    } catch (e: JsonDataException) {
                        MGReApplicationError(MGReApplicationErrorCase.UNDECODABLE, e.message)
                    } catch (e: IOException) {
                        MGReApplicationError(MGReApplicationErrorCase.UNDECODABLE, e.message)
                    }
                }
                // Reached when there is no error body. A status outside 400 to 599, or no status
                // at all, gives UNKNOWN.
                responseCode ?: run {
                    val code = e.response()?.code()
                    when (code) {
                        in 400..499 -> MGReHttpError(MGReHttpErrorCase.CLIENT_ERROR_4XX, e.message)
                        in 500..599 -> MGReHttpError(MGReHttpErrorCase.SERVER_ERROR_5XX, e.message)
                        else -> MGReApplicationError(MGReApplicationErrorCase.UNKNOWN, e.message)
                    }
                }
            }
            is JsonEncodingException, is JsonDataException -> {
                MGReApplicationError(MGReApplicationErrorCase.UNDECODABLE, e.message)
            }
            else -> MGReApplicationError(MGReApplicationErrorCase.UNSPECIFIED, e.message)
        }
        onError(error)
    }

    /**
     * Releases the flag before any callback runs, so those callbacks may start a new request
     * without onSubscribe rejecting it.
     */
    protected fun onComplete() {
        active.set(false)
        apiReceiver.loading = false
        onRequestComplete()
    }

    protected fun onError(error: MGReError) {
        onComplete()
        onRequestError(error)
    }

    /**
     * Returns false after it has already reported the server-side error through onError. Callers
     * must return at once so that no success callback follows.
     */
    protected fun checkResponseResult(result: ApiResponseResult): Boolean {
        val error = result.error
        return when (error != null) {
            true -> {
                onError(error)
                false
            }
            else -> true
        }
    }

    /**
     * Hooks with empty defaults. onRequestComplete runs on both success and error, before the
     * outcome callback.
     */
    open fun onRequestComplete() {}

    open fun onRequestError(error: MGReError) {}

}
