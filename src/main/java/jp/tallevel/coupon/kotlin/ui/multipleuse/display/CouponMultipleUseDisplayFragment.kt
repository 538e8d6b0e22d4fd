/*
 * A fragment that lists several coupons being used together, with a countdown, a complete button
 * and confirmation dialogs. It holds no business logic of its own. It forwards lifecycle events,
 * taps and countdown events to its presenter, and the presenter calls back through the View
 * contract to fill the list, show dialogs or finish the activity. mAdapter is shared state. It is
 * created in setupViews and then read by onDidLoad, currentSelectedCoupons and
 * removeCouponFromMultipleUseSet, so those calls must come after setup.
 */
package jp.tallevel.coupon.kotlin.ui.multipleuse.display

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.databinding.FragmentCouponMultipleUseDisplayBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.coupon.kotlin.ui.CouponCountDownViewModel
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.datamodel.Coupon
import jp.tallevel.datamodel.CouponMultipleConfirmation
import jp.tallevel.util.setOnDebounceClickListener

class CouponMultipleUseDisplayFragment : FragmentBase<CouponMultipleUseDisplayContract.View, CouponMultipleUseDisplayContract.Presenter, FragmentCouponMultipleUseDisplayBinding>(), CouponMultipleUseDisplayContract.View, CouponMultipleUseDisplayAdapter.OnClickListener {
    override val viewResourceId: Int = jp.tallevel.core.R.layout.fragment_coupon_multiple_use_display

    /**
     * カウントダウン用ViewModel
     */
    override val countDownViewModel: CouponCountDownViewModel by viewModels()

    /**
     * Assigned only in setupViews on a non-restored view; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: CouponMultipleUseDisplayAdapter

    companion object {
        private const val KEY_IS_CANCEL_ENABLED = "key_is_cancel_enabled"

        /**
         * The flag is stored in the fragment arguments, so it is read back from the same Bundle
         * when the fragment is recreated.
         */
        fun newInstance(isCancelEnabled: Boolean): CouponMultipleUseDisplayFragment {
            return CouponMultipleUseDisplayFragment().apply {
                arguments = bundleOf(KEY_IS_CANCEL_ENABLED to isCancelEnabled)
            }
        }

        /**
         * The singleton fallback applies only when arguments is null. A non-null Bundle without
         * the key gives false from getBoolean, not the singleton value.
         */
        private fun isCancelEnabled(arguments: Bundle?): Boolean {
            return arguments?.getBoolean(KEY_IS_CANCEL_ENABLED)
                ?: CouponViewModel.getInstance().isCancelEnabled
        }
    }

    /**
     * The analytics screen is set at construction, before any lifecycle callback runs.
     */
    init {
        val screenView = ScreenView(
            ResourceUtils.getString(jp.tallevel.core.R.string.ea_event_coupon_multiple_use)
        )
        this.setScreen(screenView)
    }

    override fun createPresenter(): CouponMultipleUseDisplayContract.Presenter {
        return CouponMultipleUseDisplayPresenter(
            this,
            isCancelEnabled(arguments)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onViewCreated()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()

        presenter.onPause()
    }

    override fun setupViews() {
        // On a restored view the adapter, button and observers are not set up again, and
        // presenter.onViewSetup is not called.
        if (isViewRestored) {
            return
        }

        mAdapter = CouponMultipleUseDisplayAdapter(requireContext(), presenter.isCancelEnabled, this)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        // Nested scrolling is off on both the list and its container, so the list does not pass
        // nested scroll events up to the container.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.container.isNestedScrollingEnabled = false
        binding.completeButton.apply {
            text = presenter.buttonLabel
            setOnDebounceClickListener {
                presenter.onTapComplete()
            }
        }

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // even though the ViewModel lives on.
        countDownViewModel.elapsedString.observe(viewLifecycleOwner) {
            mAdapter.setCountDownText(it)
        }

        countDownViewModel.finishedLiveData.observe(viewLifecycleOwner) {
            // Only a true value ends the countdown; false emissions are ignored.
            if (it) {
                presenter.onCountDownFinished()
            }
        }

        // This is called last so that presenter callbacks such as onDidLoad find the adapter and
        // observers already in place.
        presenter.onViewSetup()
    }

    override fun onDidLoad(multipleConfirmation: CouponMultipleConfirmation) {
        mAdapter.append(multipleConfirmation, multipleConfirmation.coupons)
    }

    /**
     * FULL makes this activity's window use maximum brightness; NONE returns it to the system
     * setting. The attributes must be assigned back for the window to apply the change.
     */
    override fun setScreenBright(setBright: Boolean) {
        activity?.let {
            val layoutParams = it.window.attributes
            layoutParams.screenBrightness =
                if (setBright) WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            it.window.attributes = layoutParams
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        // This only hides the progress view; passing true leaves it as it is.
        if (!refreshing) {
            binding.progress.visibility = View.GONE
        }
    }

    override fun startCountDown(timeLimitSec: Long) {
        // The completion callback is empty because the end of the countdown reaches the presenter
        // through finishedLiveData.
        countDownViewModel.start(timeLimitSec) {
        }
    }

    override val currentSelectedCoupons: List<Coupon>
        get() = mAdapter.selectedCoupons

    /**
     * The isAdded guard stops a dialog from being shown through childFragmentManager when the
     * fragment is not attached. The dialog cannot be cancelled, so only its buttons close it. The
     * positive button notifies the presenter before dismissing, and dismissAllowingStateLoss
     * avoids an exception if state has already been saved.
     */
    override fun showConfirmCompleteDialog(message: String) {
        if (!isAdded) {
            return
        }

        val positiveButton = ResourceUtils.getString(jp.tallevel.core.R.string.dialog_ok)
        val negativeButton = ResourceUtils.getString(jp.tallevel.core.R.string.dialog_cancel)
        val fragment = AlertDialogFragment.newInstance(null, message, positiveButton, negativeButton)
        fragment.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                presenter.onTapAgreeToComplete()
                fragment.dismissAllowingStateLoss()
            }

            override fun onNegativeButtonClick() {
                fragment.dismissAllowingStateLoss()
            }
        })
        fragment.isCancelable = false
        fragment.show(childFragmentManager, fragment.tag)
    }

    /**
     * Same dialog pattern as the complete confirmation. The listener captures coupon, so the
     * presenter receives the same item that was tapped.
     */
    override fun showConfirmCancelItemFromMultipleUseSetDialog(
        message: String,
        coupon: Coupon
    ) {
        if (!isAdded) {
            return
        }

        val positiveButton = ResourceUtils.getString(jp.tallevel.core.R.string.dialog_ok)
        val negativeButton = ResourceUtils.getString(jp.tallevel.core.R.string.dialog_cancel)
        val fragment =
            AlertDialogFragment.newInstance(null, message, positiveButton, negativeButton)
        fragment.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                presenter.onTapAgreeToCancelItemFromMultipleUseSet(coupon)
                fragment.dismissAllowingStateLoss()
            }

            override fun onNegativeButtonClick() {
                fragment.dismissAllowingStateLoss()
            }
        })
        fragment.isCancelable = false
        fragment.show(childFragmentManager, fragment.tag)
    }

    override fun removeCouponFromMultipleUseSet(coupon: Coupon) {
        mAdapter.removeCoupon(coupon)
    }

    /**
     * Passing null as the negative label gives a dialog with only an OK button, so the presenter
     * hears only agreement.
     */
    override fun showMoveToPreviousPage(message: String) {
        if (!isAdded) {
            return
        }

        val positiveButton = ResourceUtils.getString(jp.tallevel.core.R.string.dialog_ok)
        val fragment = AlertDialogFragment.newInstance(null, message, positiveButton, null)
        fragment.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                presenter.onTapAgreeToMovePrevious()
                fragment.dismissAllowingStateLoss()
            }

            override fun onNegativeButtonClick() {
                fragment.dismissAllowingStateLoss()
            }
        })
        fragment.isCancelable = false
        fragment.show(childFragmentManager, fragment.tag)
    }

    /**
     * Same single-button pattern; the presenter is told when the timeout message is acknowledged.
     */
    override fun showTimeOutDialog(message: String) {
        if (!isAdded) {
            return
        }

        val positiveButton = ResourceUtils.getString(jp.tallevel.core.R.string.dialog_ok)
        val fragment = AlertDialogFragment.newInstance(null, message, positiveButton, null)
        fragment.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                presenter.onTapConfirmTimeOut()
                fragment.dismissAllowingStateLoss()
            }

            override fun onNegativeButtonClick() {
                fragment.dismissAllowingStateLoss()
            }
        })
        fragment.isCancelable = false
        fragment.show(childFragmentManager, fragment.tag)
    }

    /**
     * Close and back actions go to the presenter rather than finishing directly.
     */
    override fun onPageCloseActionDetected() {
        presenter.onTapCloseOrBack()
    }

    override fun finish() {
        // Does nothing when the fragment is detached and activity is null.
        activity?.finish()
    }

    /**
     * Called by the adapter when a row's cancel is tapped.
     */
    override fun onCancelCouponItem(coupon: Coupon) {
        presenter.onTapCancelCouponItem(coupon)
    }
}
