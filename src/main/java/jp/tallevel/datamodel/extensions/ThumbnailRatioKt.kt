/*
 * Returns width over height as a Float, or null when height is not positive. For example, 1600 by
 * 900 gives about 1.78.
 */
package jp.tallevel.datamodel.extensions

import jp.tallevel.datamodel.ThumbnailRatio

val ThumbnailRatio.aspectRatio: Float?
    get() {
        return if (height <= 0) null else width.toFloat() / height.toFloat()
    }

@JvmName("aspectRatioOf")
fun ThumbnailRatio.getAspectRatio(): Float? = aspectRatio
