/*
 * Glide target that puts a loaded bitmap into an ImageView and passes it to a TransformCallback,
 * which also hears of failure.
 */
package jp.tallevel.core.toolkit.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows the loaded bitmap and hands it to the callback, e.g. so the caller can keep a copy.
 */
internal class BitmapTransformTarget(
    private val imageView: ImageView,
    private val callback: MGReImageLoaderInterface.TransformCallback
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The view is updated before the callback runs, so the callback sees the image already
        // shown.
        imageView.setImageBitmap(resource)
        callback.onTransform(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // The view keeps whatever it showed before; only the callback learns of the failure.
        callback.onFailure()
    }

    /**
     * Glide takes the bitmap back here, so the view must stop drawing it.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        imageView.setImageDrawable(placeholder)
    }
}
