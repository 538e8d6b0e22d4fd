/*
 * A member card variant whose content comes from the membership_card_qr layout. It hands its card
 * image, barcode image and text views to MembershipCardBaseView through the overridden properties,
 * and shows the card by setting the binding's membersCard variable.
 */
package jp.tallevel.membership.ui.kotlin.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil

import jp.tallevel.core.R
import jp.tallevel.core.databinding.MembershipCardQrBinding
import jp.tallevel.datamodel.Account

/**
 * Member card laid out with a QR code image; the binding is inflated and attached to this view.
 */
class MembershipCardQrView : MembershipCardBaseView {
    val binding: MembershipCardQrBinding

    /**
     * Generates the one-, two- and three-argument constructors, so the view can be built in code
     * or inflated from XML.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // The binding is attached to this view, so its children become the card's content.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.membership_card_qr,
            this,
            true
        )
    }

    override val cardImage: ImageView
        get() = binding.cardImage

    override val barcodeImage: ImageView
        get() = binding.barcodeImage

    /**
     * The label and value of the name come first, then the label and value of the id.
     */
    override val textViews: Array<AppCompatTextView>
        get() = arrayOf(binding.nameLabel, binding.nameValue, binding.idLabel, binding.idValue)

    override fun setMembersCard(membersCard: Account.MembersCard) {
        binding.membersCard = membersCard
    }
}
