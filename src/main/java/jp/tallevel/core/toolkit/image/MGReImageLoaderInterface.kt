/*
 * Declares the image-loading API. Each loadFrom method picks a source and returns a Builder, whose
 * options are chained before an into method starts the display. Callback reports plain success or
 * failure, while TransformCallback also delivers the bitmap.
 */
package jp.tallevel.core.toolkit.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import java.io.File

/**
 * Image loading as the app uses it: pick a source, optionally shape it through [Builder], then
 * put it into an ImageView. GlideImageBuilder is the implementation; MGReImageLoader the entry.
 */
interface MGReImageLoaderInterface {

    fun loadFromDrawable(drawable: Drawable): Builder

    fun loadFromFile(file: File): Builder

    fun loadFromPath(path: String): Builder

    fun loadFromResourceId(resourceId: Int): Builder

    fun loadFromUri(uri: Uri): Builder

    /**
     * @param dataUri a "data:image/...;base64," URI string
     */
    fun loadFromDataUri(dataUri: String): Builder

    fun loadFromByte(byteArray: ByteArray): Builder

    /**
     * The bitmap variants pair with intoAsBitmap and its TransformCallback rather than with into.
     */
    fun loadAsBitmap(uri: Uri): Builder

    fun loadAsBitmap(path: String): Builder

    /**
     * Downloads the image into the cache without showing it.
     */
    fun fetch(uri: Uri, callBack: Callback)

    interface Builder {
        // Options return a Builder so they can be chained, as in fitCenter().circle().into(view).
        fun fitCenter(): Builder

        fun circle(): Builder

        // Returns the builder, so it chains before an into call.
        fun addListener(listener: Callback): Builder

        fun into(imageView: ImageView)

        fun into(imageView: ImageView, callback: Callback)

        /**
         * Clears the view first; a result that arrives after a newer request on the same view
         * is dropped.
         */
        fun intoSync(imageView: ImageView)

        /**
         * Hands the view to the loader as it is, without clearing it.
         */
        fun intoAsync(imageView: ImageView)

        /**
         * For a load started with loadAsBitmap: shows the bitmap and passes it to the callback.
         */
        fun intoAsBitmap(imageView: ImageView, callback: TransformCallback)
    }

    /**
     * Reports the outcome of a load without passing its result.
     */
    interface Callback {
        fun onSuccess()

        fun onFailure()
    }

    /**
     * Unlike Callback, success carries the loaded Bitmap.
     */
    interface TransformCallback {
        fun onTransform(bitmap: Bitmap)

        fun onFailure()
    }
}
