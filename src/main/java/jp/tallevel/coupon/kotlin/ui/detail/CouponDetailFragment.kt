/*
 * Shows one coupon and passes every user action to CouponDetailPresenter, which answers through
 * setCoupon, setupViews, the dialog methods and showBarcodeCoupon. onViewCreated starts a load
 * from either a parcelled Coupon or a coupon id in the arguments. setCoupon stores the result in
 * current, which the coupon property, setupViews and showBarcodeCoupon all read. Using a coupon
 * goes through a non-cancelable confirmation dialog before onClickAccept, and a RESULT_OK from the
 * barcode screen loads the coupon again. Arguments are only written by the two newInstance
 * factories, and the call-by tab they store decides whether the favourite and multiple-use
 * controls are hidden.
 */
package jp.tallevel.coupon.kotlin.ui.detail

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentCouponDetailBinding
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.net.MGReWebHandler
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.ContentBindingAdapter
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.coupon.domain.model.CouponTabType
import jp.tallevel.coupon.kotlin.ui.barcodeqr.CouponBarcodeQrActivity
import jp.tallevel.datamodel.Coupon
import jp.tallevel.datamodel.extensions.isHttp
import jp.tallevel.util.setOnDebounceClickListener

/**
 * クーポン詳細。一覧から渡されたクーポンも、表示時にサーバーから取り直す
 */
class CouponDetailFragment :
    FragmentBase<CouponDetailContract.View, CouponDetailContract.Presenter, FragmentCouponDetailBinding>(),
    CouponDetailContract.View {

    override val viewResourceId: Int = R.layout.fragment_coupon_detail

    /**
     * Null until the presenter calls setCoupon. As a field of the fragment instance, it outlives a
     * destroyed view, so onViewCreated can tell a first show apart from a recreated view.
     */
    private var current: Coupon? = null

    override val coupon: Coupon?
        get() = current

    /**
     * A coupon used on the barcode screen is loaded again to show its new state.
     */
    private val barcodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) coupon?.let { presenter.onViewCreated(it) }
    }

    override fun createPresenter(): CouponDetailContract.Presenter = CouponDetailPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // Present only when the fragment was built by newInstance(coupon, callBy).
        val argCoupon: Coupon? = args?.getParcelable(KEY_COUPON)
        // The parcelled Coupon is passed only on a first show. Once current is set, or when the
        // fragment was built from an id, the else branch runs instead.
        if (coupon == null && argCoupon != null) {
            presenter.onViewCreated(argCoupon)
        } else {
            // Checking containsKey first stops getLong from turning a missing key into 0, so a
            // missing id reaches the presenter as null. That happens, for example, when the view
            // of a Coupon-built fragment is recreated.
            presenter.onViewCreated(args?.takeIf { it.containsKey(KEY_COUPON_ID) }?.getLong(KEY_COUPON_ID))
        }
    }

    override fun setCoupon(coupon: Coupon) {
        current = coupon
        // The coupon just loaded tells whether it is a favourite now.
        presenter.viewModel.setFavorite(listOf(coupon))
        // Data binding fills the layout from this coupon; setupViews then wires the controls that
        // need listeners.
        binding.coupon = coupon
        activity?.title = coupon.title
    }

    /**
     * Returns with nothing wired when no coupon has been set yet, so setCoupon has to come first.
     */
    override fun setupViews() {
        val coupon = coupon ?: return
        val viewModel = presenter.viewModel
        // Links in the coupon text go to MGReWebHandler when isHttp holds and to openUrlScheme
        // otherwise. A parse or launch exception is logged and dropped, so a bad link only fails
        // to open.
        binding.listener = object : ContentBindingAdapter.RegexLinkTextListener {
            override fun onClickUrl(url: String) {
                try {
                    val uri = Uri.parse(url)
                    if (uri.isHttp) MGReWebHandler.openWebSite(requireContext(), uri) else openUrlScheme(uri)
                } catch (e: Exception) {
                    MGReLogger.w(e)
                }
            }
        }
        // Use and copy are debounced against double taps; the favourite and multiple-use buttons
        // take every click.
        binding.useButton.setOnDebounceClickListener { presenter.onClickCoupon() }
        // The handlers capture the coupon as it was when setupViews ran, not whatever current
        // later holds.
        binding.couponCodeCopyButton.setOnDebounceClickListener { presenter.onClickCouponCodeCopy(coupon) }
        binding.favButton.setOnClickListener { presenter.onClickFavorite(coupon) }
        binding.multipleUseButton.setOnClickListener { presenter.onClickMultipleUse(coupon) }
        binding.multipleUseButton.text = viewModel.getMultipleButtonText(coupon)
        // Enabled only when multiple?.use is true; a null multiple or a null use leaves the button
        // disabled.
        binding.multipleUseButton.isEnabled = coupon.multiple?.use ?: false

        viewModel.getFavoriteState(coupon).let {
            // Removing earlier observers first means a repeated setupViews on the same view does
            // not add a second observer to the same state.
            it.removeObservers(viewLifecycleOwner)
            it.observe(viewLifecycleOwner) { state -> binding.favButton.isSelected = state.state }
        }
        viewModel.getMultipleUseState(coupon).let {
            it.removeObservers(viewLifecycleOwner)
            it.observe(viewLifecycleOwner) { state -> binding.multipleUseButton.isSelected = state.state }
        }
        // Runs the pending bindings for coupon and listener now instead of on the next frame.
        binding.executePendingBindings()
        // A used coupon from the history can no longer be chosen.
        if (getCallBy(arguments) == CouponTabType.INACTIVE) {
            // GONE also frees the space these controls would take up.
            binding.favButton.visibility = View.GONE
            binding.multipleUseLayout.visibility = View.GONE
        }
    }

    override fun setButtonEnable(enable: Boolean) {
        binding.useButton.isEnabled = enable
    }

    override fun setTextToClipboard(label: String, text: String): Boolean {
        // Returns false when the fragment has no context or the service is not a ClipboardManager.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return false
        return try {
            // Any exception here is logged and reported as false, so the presenter decides what
            // the user sees.
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
            true
        } catch (e: Exception) {
            MGReLogger.w(e)
            false
        }
    }

    override fun showUseConfirmationDialog() {
        showConfirmDialog(ResourceUtils.getString(R.string.coupon_detail_consume_title))
    }

    override fun showUseUnlimitedConfirmationDialog() {
        showConfirmDialog(ResourceUtils.getString(R.string.coupon_detail_show_barcode_confirmation))
    }

    /**
     * Yes goes on to use the coupon; cancel turns the use button back on.
     */
    private fun showConfirmDialog(message: String) {
        // Without an attachment there is no usable childFragmentManager, so the dialog is skipped
        // altogether.
        if (!isAdded) return
        // Being non-cancelable, the dialog only closes through its two buttons, so cancelling
        // always turns the use button back on.
        AlertDialogFragment.newInstance(
            null,
            message,
            ResourceUtils.getString(R.string.coupon_detail_yes),
            ResourceUtils.getString(R.string.dialog_cancel),
            object : AlertDialogFragment.DialogListener {
                override fun onPositiveButtonClick() {
                    presenter.onClickAccept()
                }

                override fun onNegativeButtonClick() {
                    setButtonEnable(true)
                }
            }
        ).apply { isCancelable = false }.showDialog(childFragmentManager, null)
    }

    override fun showCouponCodeCopyComplete() {
        Toast.makeText(requireContext(), R.string.coupon_detail_copy_complete, Toast.LENGTH_SHORT).show()
    }

    override fun showBarcodeCoupon() {
        val coupon = coupon ?: return
        // The presenter's cancel flag goes with the coupon to the barcode screen, whose RESULT_OK
        // triggers a reload through barcodeLauncher.
        barcodeLauncher.launch(CouponBarcodeQrActivity.createIntent(coupon, presenter.isCancelEnabled))
    }

    override fun showUnavailableBarcodeErrorMessage() {
        showAlert(ResourceUtils.getString(R.string.coupon_detail_unavailable_barcode))
    }

    override fun showUsedMessageDialogAndFinish(message: String) {
        // When the fragment is detached, the activity finishes at once and the message is never
        // shown.
        if (!isAdded) {
            activity?.finish()
            return
        }
        AlertDialogFragment.newInstance(
            message,
            ResourceUtils.getString(R.string.coupon_detail_yes),
            object : AlertDialogFragment.DialogListener {
                // The activity finishes only after OK, the dialog's single button.
                override fun onPositiveButtonClick() {
                    activity?.finish()
                }
            }
        ).apply { isCancelable = false }.showDialog(childFragmentManager, null)
    }

    companion object {
        private const val KEY_COUPON = "key_coupon"
        private const val KEY_COUPON_ID = "key_coupon_id"
        private const val KEY_CALL_BY = "key_call_by"

        /**
         * A null callBy is stored as is; getCallBy then yields null, and the favourite and
         * multiple-use controls stay visible.
         */
        fun newInstance(coupon: Coupon, callBy: CouponTabType?) = CouponDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_COUPON, coupon)
                putSerializable(KEY_CALL_BY, callBy)
            }
        }

        fun newInstance(couponId: Long) = CouponDetailFragment().apply {
            // No call-by tab is stored here, so these controls are always shown.
            arguments = Bundle().apply { putLong(KEY_COUPON_ID, couponId) }
        }

        /**
         * The safe cast turns a missing value or one of another type into null.
         */
        private fun getCallBy(bundle: Bundle?): CouponTabType? = bundle?.getSerializable(KEY_CALL_BY) as? CouponTabType
    }
}
