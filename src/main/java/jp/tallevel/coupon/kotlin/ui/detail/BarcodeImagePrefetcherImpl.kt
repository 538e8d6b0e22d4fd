/*
 * Wraps a callback-style image fetch in a Completable so that callers can chain it with other Rx
 * steps. The fetch starts when the Completable is subscribed to. The Completable completes when
 * the loader reports success, and fails with an IOException naming the URI when the loader reports
 * failure.
 */
package jp.tallevel.coupon.kotlin.ui.detail

import android.net.Uri

import io.reactivex.Completable

import java.io.IOException

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.toolkit.image.MGReImageLoaderInterface

object BarcodeImagePrefetcherImpl : BarcodeImagePrefetcher {
    override fun prefetchCompletable(uri: Uri): Completable {
        return Completable.create { emitter ->
            MGReImageLoader.fetch(
                MGReBaseApplication.getAppContext(),
                uri,
                object : MGReImageLoaderInterface.Callback {
                    override fun onSuccess() {
                        // The disposed checks keep a result from being sent to a subscriber that
                        // has already unsubscribed.
                        if (!emitter.isDisposed) emitter.onComplete()
                    }

                    override fun onFailure() {
                        if (!emitter.isDisposed) emitter.onError(
                            IOException("barcode image prefetch failed: $uri")
                        )
                    }
                },
            )
        }
    }
}
