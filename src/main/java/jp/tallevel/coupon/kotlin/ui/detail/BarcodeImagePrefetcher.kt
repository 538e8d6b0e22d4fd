/*
 * Defines the contract for fetching a barcode image by URI, with the result reported as a
 * Completable.
 */
package jp.tallevel.coupon.kotlin.ui.detail

import android.net.Uri

import io.reactivex.Completable

interface BarcodeImagePrefetcher {
    fun prefetchCompletable(uri: Uri): Completable
}
