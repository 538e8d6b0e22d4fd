/*
 * Uses the EAN-13 layout: it binds the five views from the data binding and runs the base setup.
 * It then shows the member card and sizes the barcode image from dimension resources or from the
 * bitmap's aspect ratio.
 */
package jp.tallevel.membership.ui.kotlin.dedicated

import android.widget.ImageView
import jp.tallevel.core.databinding.DedicatedMembershipCardEan13Binding
import jp.tallevel.core.toolkit.BarcodeUtil

/**
 * 専用画面モードでバーコード画面を表示する UI コントローラ.
 */
open class DedicatedBarcodeFragment : BaseDedicatedBarcodeFragment<DedicatedMembershipCardEan13Binding>() {

    override lateinit var containerView: android.view.View
    override lateinit var backgroundView: android.view.View
    override lateinit var barcodeImageView: ImageView
    override lateinit var idView: android.view.View
    override lateinit var closeButtonView: android.view.View

    override val viewResourceId: Int = jp.tallevel.core.R.layout.dedicated_membership_card_ean13

    override fun setupViews() {
        // These must be assigned before super.setupViews, which reads every one of them.
        idView = binding.idValue
        barcodeImageView = binding.barcodeImage
        backgroundView = binding.viewBackground
        containerView = binding.container
        closeButtonView = binding.closeButton
        super.setupViews()
        // Runs even when the base setup returned early for a restored view or a missing bitmap.
        binding.membersCard = presenter.getMembersCard()
        adjustBarcodeSize()
    }

    var barcodeUtil = BarcodeUtil.get()

    private fun adjustBarcodeSize() {
        val imageWidth = resources.getDimension(jp.tallevel.core.R.dimen.dedicated_barcode_image_width).toInt()
        val imageHeight = resources.getDimension(jp.tallevel.core.R.dimen.dedicated_barcode_image_height).toInt()
        // A positive height dimension fixes both sides. Otherwise the height follows the bitmap's
        // height-to-width ratio: a 400×100 bitmap at 600 px width gives 150 px, a null bitmap
        // gives a square, and a zero-width bitmap uses 0.2.
        if (imageHeight > 0) {
            barcodeImageView.let {
                it.layoutParams.width = imageWidth
                it.layoutParams.height = imageHeight
                it.requestLayout()
            }
        } else {
            val verticalHorizontalRatio = presenter.getBarcodeImageBitmap()?.let {
                when (it.width > 0) {
                    true -> it.height.toFloat() / it.width.toFloat()
                    false -> 0.2f // default ratio when the width is not positive
                }
            } ?: 1f
            barcodeImageView.let {
                it.layoutParams.width = imageWidth
                it.layoutParams.height = (imageWidth * verticalHorizontalRatio).toInt()
                it.requestLayout()
                // Only this ratio branch passes the view to the barcode utility for further width
                // adjustment.
                barcodeUtil.adjustDedicatedBarcodeWidthIfNeeded(barcodeImageView)
            }
        }
    }

    companion object {
        fun newInstance(): DedicatedBarcodeFragment {
            return DedicatedBarcodeFragment()
        }
    }
}
