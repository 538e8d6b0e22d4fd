/*
 * Binding adapters that set the size and side margins of barcode images by BarcodeType. The
 * binding attributes and the two plain overloads all lead to fit or its QR-only variant, which
 * rewrite the ImageView's layout params. The margin adapter only changes the left and right
 * margins. A null barcode leaves the image untouched, whereas a null type in the margin adapter
 * gets the barcode margin.
 */
package jp.tallevel.coupon.kotlin.ui.detail.barcodecoupon

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.DisplayUtils
import jp.tallevel.datamodel.CouponContent
import jp.tallevel.membership.domain.model.BarcodeType

/**
 * バーコード／QRコード画像の大きさと余白を種類に合わせる。
 * QRコードは正方形、一次元バーコードは横長に表示する。
 */
object BarcodeCouponViewBindingAdapter {

    private const val QR_SIZE_DP = 180
    private const val QR_MARGIN_DP = 48
    private const val BARCODE_MARGIN_DP = 16

    @JvmStatic
    @BindingAdapter("couponDetailBarcodeMarginFitLayout")
    fun couponDetailBarcodeMarginFitLayout(view: View, type: BarcodeType?) {
        // Views whose layout params hold no margins are left as they are.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // A QR code gets 48 dp on each side and anything else, null included, 16 dp, converted to
        // pixels on each call.
        val margin = DisplayUtils.convertDpToPx(if (type == BarcodeType.QR) QR_MARGIN_DP else BARCODE_MARGIN_DP)
        params.leftMargin = margin
        params.rightMargin = margin
        // Assigning the params back is what makes the view lay itself out again.
        view.layoutParams = params
    }

    @JvmStatic
    fun couponDetailBarcodeImageFitLayout(view: ImageView, type: BarcodeType) {
        fit(view, type)
    }

    @JvmStatic
    @BindingAdapter("barcodeImageFitLayout")
    fun barcodeImageFitLayout(view: ImageView, barcode: CouponContent.Barcode?) {
        barcode?.let { fit(view, it.type) }
    }

    /**
     * QRコードのときだけ正方形にする。一次元バーコードはレイアウトのまま
     */
    @JvmStatic
    @BindingAdapter("barcodeQrImageOnlyFitLayout")
    fun barcodeQrImageOnlyFitLayout(view: ImageView, barcode: CouponContent.Barcode?) {
        barcode?.let { barcodeQrImageOnlyFitLayout(view, it.type) }
    }

    @JvmStatic
    fun barcodeQrImageOnlyFitLayout(view: ImageView, type: BarcodeType) {
        // Other types keep the size the layout gave them.
        if (type == BarcodeType.QR) fit(view, type)
    }

    private fun fit(view: ImageView, type: BarcodeType) {
        val params = view.layoutParams ?: return
        if (type == BarcodeType.QR) {
            params.width = DisplayUtils.convertDpToPx(QR_SIZE_DP)
            // The height is copied from the width in pixels, so the QR image stays exactly square.
            params.height = params.width
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Full parent width, with the height from the barcode_image_height dimension.
            params.height = view.resources.getDimensionPixelSize(R.dimen.barcode_image_height)
        }
        // FIT_CENTER scales the bitmap to fit these bounds and keeps its aspect ratio.
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.layoutParams = params
    }
}
