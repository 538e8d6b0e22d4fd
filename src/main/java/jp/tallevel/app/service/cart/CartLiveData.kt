/*
 * Fetches the cart from the cart API and publishes each successful result as this LiveData's
 * value. update skips a new request while the receiver reports loading. The same receiver is
 * handed to every observer it creates, and each subscription is kept in a CompositeDisposable.
 */
package jp.tallevel.app.service.cart

import androidx.lifecycle.LiveData

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.api.repository.CartApi
import jp.tallevel.app.datamodel.Cart

class CartLiveData(
    private val receiver: ApiReceiver = DefaultApiReceiver(),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider
) : LiveData<Cart>() {

    private var api: CartApi? = null
    private val dispose: CompositeDisposable = CompositeDisposable()

    fun update() {
        // Returns without a request while the receiver reports loading; the receiver checked here
        // is the one each observer is built with.
        if (receiver.loading) return
        val cartApi = ApiServiceFactory.createServiceFor(CartApi::class.java)
        cartApi.get()
            .subscribeOn(schedulers.io())
            .subscribeWith(object : ApiResponseSingleContentSimpleObserver<Cart, ApiResponse<Cart>>(receiver) {
                override fun onRequestSuccess(content: Cart) {
                    // No observeOn is applied, so this callback may run off the main thread.
                    // postValue is used because it can be called from any thread.
                    postValue(content)
                }

                override fun onRequestComplete() {
                    api = null
                }
            }).addTo(dispose)
        api = cartApi
    }
}
