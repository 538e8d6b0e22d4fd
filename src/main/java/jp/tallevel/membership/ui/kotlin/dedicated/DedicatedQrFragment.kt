/*
 * Fills the dedicated barcode screen with the QR layout: setupViews binds the five view slots the
 * base class declares to this layout's views, runs the base setup, then gives the binding the
 * presenter's members card.
 */
package jp.tallevel.membership.ui.kotlin.dedicated

import android.view.View
import android.widget.ImageView

import jp.tallevel.core.R
import jp.tallevel.core.databinding.DedicatedMembershipCardQrBinding

class DedicatedQrFragment : BaseDedicatedBarcodeFragment<DedicatedMembershipCardQrBinding>() {

    companion object {
        fun newInstance(): DedicatedQrFragment {
            return DedicatedQrFragment()
        }
    }

    override val viewResourceId = R.layout.dedicated_membership_card_qr

    override lateinit var idView: View

    override lateinit var barcodeImageView: ImageView

    override lateinit var backgroundView: View

    override lateinit var containerView: View

    override lateinit var closeButtonView: View

    override fun setupViews() {
        idView = binding.idValue
        barcodeImageView = binding.barcodeImage
        backgroundView = binding.viewBackground
        containerView = binding.container
        closeButtonView = binding.closeButton
        // Kept after the five assignments, so any slot the base setup reads is already set;
        // reading an unassigned lateinit throws.
        super.setupViews()
        binding.membersCard = presenter.getMembersCard()
    }
}
