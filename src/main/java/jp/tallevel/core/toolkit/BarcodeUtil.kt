/*
 * Compares two resource widths for a barcode image, both resolved to pixels: one defined in
 * physical millimetres and one in dp. If they diverge, the ImageView is resized to the dp width.
 * The two public entry points differ only in which pair of dimensions they read. Both log any
 * failure as a warning instead of throwing, and both delegate to adjustWidth through a lazily
 * created shared instance.
 */
package jp.tallevel.core.toolkit

import android.widget.ImageView

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger

class BarcodeUtil private constructor() {
    companion object {
        private var instance: BarcodeUtil? = null

        /**
         * Creates the instance on first call, checking again inside the lock before assigning it.
         */
        fun get(): BarcodeUtil {
            val _instance = instance ?: synchronized(this) {
                instance ?: BarcodeUtil().apply { instance = this }
            }

            return _instance
        }
    }

    /**
     * 会員バーコードイメージのサイズを必要に応じて補正する
     * @param imageView 対象のImageView
     */
    fun adjustMembershipBarcodeWidthIfNeeded(imageView: ImageView) {
        try {
            val widthMm = imageView.context.resources.getDimension(R.dimen.barcode_image_width)
            val widthDp = imageView.context.resources.getDimension(R.dimen.barcode_image_width_dp)
            adjustWidth(imageView, widthMm, widthDp)
        } catch (t: Throwable) {
            MGReLogger.w(t)
        }
    }

    /**
     * dedicatedなバーコードイメージのサイズを必要に応じて補正する
     * @param imageView 対象のImageView
     */
    fun adjustDedicatedBarcodeWidthIfNeeded(imageView: ImageView) {
        try {
            val widthMm = imageView.context.resources.getDimension(R.dimen.dedicated_barcode_image_width)
            val widthDp = imageView.context.resources.getDimension(R.dimen.dedicated_barcode_image_width_dp)
            adjustWidth(imageView, widthMm, widthDp)
        } catch (t: Throwable) {
            MGReLogger.w(t)
        }
    }

    fun adjustWidth(imageView: ImageView, widthMm: Float, widthDp: Float) {
        val ratio: Float = widthDp / widthMm
        // Ratios strictly between 0.7 and 1.3 leave the view untouched. For example, widthMm 400
        // px and widthDp 600 px give a ratio of 1.5, so the view becomes 600 px wide and its
        // height is scaled by the same factor of 1.5.
        if (0.7 < ratio && ratio < 1.3) {
            return
        }

        MGReLogger.w("[ExactDensityIncorrect] ratio=$ratio, width mm=$widthMm, width dp=$widthDp")
        val height = imageView.context.resources.getDimension(R.dimen.barcode_image_height)
        val adjustedWidth = widthDp
        val adjustedHeight = height * widthDp / widthMm
        imageView.layoutParams.width = adjustedWidth.toInt()
        imageView.layoutParams.height = adjustedHeight.toInt()
    }
}
