/*
 * Glide target that applies every outcome (the image, the error drawable or the placeholder) only
 * while the view's tag still equals its own timestamp.
 */
package jp.tallevel.core.toolkit.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Puts a drawable into the view only while the view still carries this request's timestamp
 * (tag 0xFA400000, set by GlideImageBuilder). A recycled view that has started a newer request
 * therefore never shows an older, slower image.
 */
internal class TimestampedTarget(
    private val imageView: ImageView,
    private val timestamp: Long
) : CustomTarget<Drawable>() {

    private val isCurrent: Boolean
        get() = imageView.getTag(TAG_KEY) == timestamp

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        if (isCurrent) imageView.setImageDrawable(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (isCurrent) imageView.setImageDrawable(errorDrawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // A stale clear is ignored too, so it cannot wipe the image of the newer request.
        if (isCurrent) imageView.setImageDrawable(placeholder)
    }

    companion object {
        /** 0xFA400000 as an Int, the same key GlideImageBuilder tags the view with. */
        private const val TAG_KEY = -0x5C00000
    }
}
