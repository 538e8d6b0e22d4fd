/*
 * Static shortcuts that each create a new GlideImageBuilder for the context, start one load on it
 * and return the builder for shaping and display.
 */
package jp.tallevel.core.toolkit.image

import android.content.Context
import android.net.Uri

/**
 * Entry point of image loading. Each call starts a fresh builder bound to the given context.
 */
class MGReImageLoader {

    companion object {

        /**
         * A null Uri loads nothing and ends in the failure callback, like a broken link.
         */
        fun load(context: Context, uri: Uri?): MGReImageLoaderInterface.Builder =
            GlideImageBuilder(context).loadFromUri(uri ?: Uri.EMPTY)

        /**
         * A null URL becomes an empty path instead of failing at the call site.
         */
        fun load(context: Context, url: String?): MGReImageLoaderInterface.Builder =
            GlideImageBuilder(context).loadFromPath(url.orEmpty())

        fun load(context: Context, byteArray: ByteArray): MGReImageLoaderInterface.Builder =
            GlideImageBuilder(context).loadFromByte(byteArray)

        /**
         * Bitmap loads are meant to end in intoAsBitmap, which hands the bitmap over.
         */
        fun loadAsBitmap(context: Context, uri: Uri): MGReImageLoaderInterface.Builder =
            GlideImageBuilder(context).loadAsBitmap(uri)

        fun loadAsBitmap(context: Context, url: String): MGReImageLoaderInterface.Builder =
            GlideImageBuilder(context).loadAsBitmap(url)

        fun loadDataUri(context: Context, dataUri: String): MGReImageLoaderInterface.Builder =
            GlideImageBuilder(context).loadFromDataUri(dataUri)

        /**
         * Returns nothing to chain; the outcome arrives only through the callback.
         */
        fun fetch(context: Context, uri: Uri, callback: MGReImageLoaderInterface.Callback) {
            GlideImageBuilder(context).fetch(uri, callback)
        }
    }
}
