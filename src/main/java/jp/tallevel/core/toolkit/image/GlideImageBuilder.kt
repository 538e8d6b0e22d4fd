/*
 * Builds and starts Glide image loads through a fluent builder. A load* call creates the drawable
 * request or loadAsBitmap creates the bitmap request, fitCenter, circle and addListener adjust it,
 * and an into* call starts it. Both requests live in lateinit fields shared across calls, so
 * addListener and every into* call need the matching load call first, or Kotlin throws
 * UninitializedPropertyAccessException. Loads started through createCustomTarget first stamp the
 * view and clear its image, while fetch works apart from both fields and only preloads.
 */
package jp.tallevel.core.toolkit.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import java.io.File

internal class GlideImageBuilder(context: Context, requestOptions: RequestOptions? = null) :
    MGReImageLoaderInterface, MGReImageLoaderInterface.Builder {

    companion object {
        /**
         * Key that createCustomTarget uses with View.setTag(int, Object) to store the request
         * timestamp on the view.
         */
        private const val TAG_KEY = -0x5C00000
        private const val DEFAULT_TIMEOUT_MS = 30_000
    }

    /**
     * Used only when the constructor gets a null requestOptions: a 30-second timeout and no disk
     * caching.
     */
    private val defaultRequestOptions = RequestOptions()
        .apply {
            timeout(DEFAULT_TIMEOUT_MS)
            diskCacheStrategy(DiskCacheStrategy.NONE)
        }

    private val builder: RequestManager = Glide.with(context).apply {
        // Options passed in replace these defaults entirely; no merging with the timeout or cache
        // setting takes place.
        setDefaultRequestOptions(requestOptions ?: defaultRequestOptions)
    }
    /**
     * Each load* call replaces this request, so only the last source set before an into call is
     * loaded.
     */
    private lateinit var requestDrawable: RequestBuilder<Drawable>
    /**
     * Set only by loadAsBitmap and read only by intoAsBitmap.
     */
    private lateinit var requestBitmap: RequestBuilder<Bitmap>

    override fun loadFromDrawable(drawable: Drawable): MGReImageLoaderInterface.Builder {
        requestDrawable = builder.load(drawable)
        return this
    }

    override fun loadFromFile(file: File): MGReImageLoaderInterface.Builder {
        requestDrawable = builder.load(file)
        return this
    }

    override fun loadFromPath(path: String): MGReImageLoaderInterface.Builder {
        requestDrawable = builder.load(path)
        return this
    }

    override fun loadFromResourceId(resourceId: Int): MGReImageLoaderInterface.Builder {
        requestDrawable = builder.load(resourceId)
        return this
    }

    override fun loadFromUri(uri: Uri): MGReImageLoaderInterface.Builder {
        requestDrawable = builder.load(uri)
        return this
    }

    override fun loadFromDataUri(dataUri: String): MGReImageLoaderInterface.Builder {
        // The data URI goes to the same String overload as loadFromPath, so Glide resolves it by
        // its own model handling.
        requestDrawable = builder.load(dataUri)
        return this
    }

    override fun loadFromByte(byteArray: ByteArray): MGReImageLoaderInterface.Builder {
        requestDrawable = builder.load(byteArray)
        return this
    }

    override fun fitCenter(): MGReImageLoaderInterface.Builder {
        // Applies to whichever requests already exist, so it must come after a load call. A later
        // load* call builds a new request without this transform.
        if (::requestDrawable.isInitialized) {
            requestDrawable.fitCenter()
        }
        if (::requestBitmap.isInitialized) {
            requestBitmap.fitCenter()
        }
        return this
    }

    override fun circle(): MGReImageLoaderInterface.Builder {
        if (::requestDrawable.isInitialized) {
            requestDrawable.circleCrop()
        }
        if (::requestBitmap.isInitialized) {
            requestBitmap.circleCrop()
        }
        return this
    }

    override fun loadAsBitmap(uri: Uri): MGReImageLoaderInterface.Builder {
        requestBitmap = builder.asBitmap().load(uri)
        return this
    }

    override fun loadAsBitmap(path: String): MGReImageLoaderInterface.Builder {
        requestBitmap = builder.asBitmap().load(path)
        return this
    }

    override fun addListener(listener: MGReImageLoaderInterface.Callback): MGReImageLoaderInterface.Builder {
        // The result is stored back, so the listener stays on the request for any later into call.
        // Returning false in both callbacks lets Glide go on to its normal handling of the target.
        requestDrawable = requestDrawable.addListener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: com.bumptech.glide.request.target.Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                listener.onSuccess()
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: com.bumptech.glide.request.target.Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                listener.onFailure()
                return false
            }
        })
        return this
    }

    override fun into(imageView: ImageView) {
        // Plain into goes the same way as intoSync, through the timestamped custom target.
        intoSync(imageView)
    }

    override fun intoSync(imageView: ImageView) {
        // The view is stamped and cleared before loading, unlike intoAsync, which hands the view
        // straight to Glide with no stamp or clearing.
        requestDrawable.into(createCustomTarget(imageView))
    }

    override fun intoAsync(imageView: ImageView) {
        requestDrawable.into(imageView)
    }

    override fun into(imageView: ImageView, callback: MGReImageLoaderInterface.Callback) {
        // This listener is not stored back into requestDrawable, but listeners added earlier
        // through addListener stay on the request and also fire.
        requestDrawable.addListener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: com.bumptech.glide.request.target.Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                callback.onSuccess()
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: com.bumptech.glide.request.target.Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                callback.onFailure()
                return false
            }
        })
            .into(createCustomTarget(imageView))
    }

    override fun intoAsBitmap(
        imageView: ImageView,
        callback: MGReImageLoaderInterface.TransformCallback,
    ) {
        // Needs loadAsBitmap first. fitCenter or circle calls made after loadAsBitmap also affect
        // this request.
        requestBitmap.into(BitmapTransformTarget(imageView, callback))
    }

    override fun fetch(uri: Uri, callBack: MGReImageLoaderInterface.Callback) {
        // Builds a new request from the manager, so the held requests, their transforms and
        // listeners play no part. preload loads the image without any view, and the callback
        // reports only success or failure.
        builder.load(uri)
            .addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: com.bumptech.glide.request.target.Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    callBack.onSuccess()
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    callBack.onFailure()
                    return false
                }
            })
            .preload()
    }


    private fun createCustomTarget(imageView: ImageView): CustomTarget<Drawable> {
        // Records the request time on the view and clears the current image
        val timeStamp = System.currentTimeMillis()
        imageView.setTag(TAG_KEY, timeStamp)
        imageView.setImageDrawable(null)
        // The target gets the same timestamp that was just written to the view under TAG_KEY.
        return TimestampedTarget(imageView, timeStamp)
    }

}
