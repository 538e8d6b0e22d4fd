/*
 * Shows a coupon's barcode or QR image, plus an optional member barcode, with a countdown and a
 * use button. The lifecycle callbacks shown and user actions are forwarded to a
 * CouponBarcodeQrPresenter. The presenter drives the screen back through the View contract: it
 * changes brightness, starts the countdown, switches the tick rate and opens the confirm, time-out
 * and used dialogs. The coupon and the cancel flag travel in the fragment arguments set by
 * newInstance, and are read again on each access. The countdown view model publishes elapsed text
 * and a finished flag through LiveData, which setupViews binds to the text view and to the
 * presenter.
 */
package jp.tallevel.coupon.kotlin.ui.barcodeqr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentBarcodeQrCouponBinding
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.coupon.kotlin.ui.CouponCountDownViewModel
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.coupon.kotlin.ui.detail.barcodecoupon.BarcodeCouponViewBindingAdapter
import jp.tallevel.datamodel.Coupon
import jp.tallevel.util.setOnDebounceClickListener

/**
 * バーコードクーポンとQRコードクーポン（共通UI）を表示する
 */
class CouponBarcodeQrFragment :
    FragmentBase<CouponBarcodeQrContract.View, CouponBarcodeQrContract.Presenter, FragmentBarcodeQrCouponBinding>(),
    CouponBarcodeQrContract.View {

    /**
     * Registers the screen view name at construction, before any lifecycle callback runs.
     */
    init {
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_coupon_list)))
    }

    override val viewResourceId: Int = R.layout.fragment_barcode_qr_coupon

    /**
     * Parsed from the arguments on every read, so it is null when the fragment was not built
     * through newInstance.
     */
    override val coupon: Coupon?
        get() = getCoupon(arguments)

    /**
     * Scoped to this fragment by viewModels(), so the running countdown survives configuration
     * changes.
     */
    override val countDownViewModel: CouponCountDownViewModel by viewModels()

    override fun createPresenter(): CouponBarcodeQrContract.Presenter =
        CouponBarcodeQrPresenter(
            view = this,
            cancelEnabled = isCancelEnabled(arguments)
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onDestroyView()
    }

    override fun setupViews() {
        // Returning here means none of the observers, images or click listener below are set up
        // again for a restored view.
        if (isViewRestored()) return

        val couponCountdownElapsedObserver: Observer<String?>
        val couponCountdownFinishObserver: Observer<Boolean>

        with(countDownViewModel) {
            couponCountdownElapsedObserver = Observer {
                binding.countDownTextview.text = it
            }
            // Observing with viewLifecycleOwner detaches the observer when the view is destroyed,
            // so the binding is not written afterwards.
            elapsedString.observe(viewLifecycleOwner, couponCountdownElapsedObserver)

            couponCountdownFinishObserver = Observer {
                // Only a true value reaches the presenter; false emissions are ignored.
                if (it) {
                    presenter.onCountDownFinished()
                }
            }
            finishedLiveData.observe(viewLifecycleOwner, couponCountdownFinishObserver)
        }


        // Each barcode view is sized for its barcode type before its image is loaded from a data
        // URI. A null coupon or null barcode data leaves that view untouched.
        coupon?.memberBarcodeData?.let { memberBarcodeData ->
            binding.memberBarcodeImage.apply {
                BarcodeCouponViewBindingAdapter.couponDetailBarcodeImageFitLayout(
                    view = this,
                    type = memberBarcodeData.type
                )
                MGReImageLoader.loadDataUri(requireContext(), memberBarcodeData.image)
                    .into(this)
            }
        }
        coupon?.barcodeData?.let { data ->
            binding.barcodeImage.apply {
                BarcodeCouponViewBindingAdapter.couponDetailBarcodeImageFitLayout(
                    view = this,
                    type = data.type
                )
                MGReImageLoader.loadDataUri(requireContext(), data.image)
                    .into(this)
            }
        }
        // The debounce keeps quick repeated taps from calling onTapUse several times.
        binding.useButton.setOnDebounceClickListener {
            presenter.onTapUse()
        }
        binding.coupon = coupon
        // The label is read once here, so later changes in the presenter are not pushed to the
        // binding.
        binding.buttonLabel = presenter.buttonLabel
    }

    override fun makeScreenBrighter() {
        setScreenBrightness(true)
    }

    override fun unsetScreenBrightness() {
        setScreenBrightness(false)
    }

    override fun startCountDown(timeLimitSec: Long) {
        countDownViewModel.start(timeLimitSec)
    }

    /**
     * Passing true slows ticking through the view model's onPause, and passing false returns to
     * normal through onResume.
     */
    override fun tickToLowFreq(on: Boolean) {
        if (on) countDownViewModel.onPause() else countDownViewModel.onResume()
    }

    override fun showConfirmCompleteDialog(message: String) {
        // childFragmentManager cannot be used on a fragment that is not added, so no dialog is
        // shown then.
        if (!isAdded) return

        val positive = ResourceUtils.getString(R.string.dialog_ok)
        val negative = ResourceUtils.getString(R.string.dialog_cancel)
        val dialog = AlertDialogFragment.newInstance(null, message, positive, negative).apply {
            setDialogListener(object : AlertDialogFragment.DialogListener {
                override fun onPositiveButtonClick() {
                    presenter.onTapAgreeToComplete()
                    dismissAllowingStateLoss()
                }

                override fun onNegativeButtonClick() {
                    dismissAllowingStateLoss()
                }
            })
        }
        // Not cancelable, so the user must answer with one of the two buttons.
        dialog.isCancelable = false
        // The tag lets showTimeOutDialog find and dismiss this dialog.
        dialog.show(childFragmentManager, TAG_CONFIRMATION_DIALOG)
    }

    override fun showTimeOutDialog(message: String) {
        if (!isAdded) return

        // 可能性としては低いが他のダイアログが存在した場合は非表示にする
        childFragmentManager.findFragmentByTag(TAG_CONFIRMATION_DIALOG)
            .let { it as? AlertDialogFragment }
            ?.dismissAllowingStateLoss()

        val positive = ResourceUtils.getString(R.string.dialog_ok)
        val dialog = AlertDialogFragment.newInstance(null, message, positive, null).apply {
            setDialogListener(object : AlertDialogFragment.DialogListener {
                override fun onPositiveButtonClick() {
                    presenter.onTapConfirmTimeOut()
                    dismissAllowingStateLoss()
                }

                override fun onNegativeButtonClick() {
                    dismissAllowingStateLoss()
                }
            })
        }
        dialog.isCancelable = false
        // A freshly created fragment has a null tag, so this dialog is shown without one.
        dialog.show(childFragmentManager, dialog.tag)
    }

    override fun showUsedMessageDialogAndFinish(message: String) {
        // A detached fragment cannot show a dialog, so the screen finishes at once with the same
        // result.
        if (!isAdded) {
            finishScreen()
            return
        }
        // Not cancelable, and the negative listener does nothing, so only the positive button
        // closes the screen.
        AlertDialogFragment.newInstance(message, ResourceUtils.getString(R.string.coupon_detail_yes))
            .apply {
                isCancelable = false
                setDialogListener(object : AlertDialogFragment.DialogListener {
                    override fun onPositiveButtonClick() {
                        finishScreen()
                    }

                    override fun onNegativeButtonClick() {}
                })
            }
            .showDialog(childFragmentManager, null)
    }

    override fun onPageCloseActionDetected() {
        presenter.onTapCloseOrBack()
    }

    override fun finish() {
        activity?.finish()
    }

    private fun finishScreen() {
        // The caller receives RESULT_OK with an empty intent before the activity finishes.
        activity?.setResult(Activity.RESULT_OK, Intent())
        activity?.finish()
    }

    /**
     * スクリーンの明るさを設定
     *
     * @param setMax trueの場合最大の輝度、falseの場合デフォルトの輝度
     */
    private fun setScreenBrightness(setMax: Boolean) {
        activity?.let {
            val layoutParams = it.window.attributes
            // 1.0f forces full brightness; -1.0f is the window's no-override value, which returns
            // to the user's setting.
            layoutParams.screenBrightness =
                if (setMax) 1.0f else -1.0f
            // Assigning the attributes back to the window is what applies the new brightness.
            it.window.attributes = layoutParams
        }
    }

    companion object {

        private const val KEY_COUPON = "key_coupon"
        private const val KEY_IS_CANCEL_ENABLED = "key_is_cancel_enabled"

        private const val TAG_CONFIRMATION_DIALOG = "tag_confirmation_dialog"

        /**
         * インスタンスの取得
         */
        fun newInstance(coupon: Coupon, isCancelEnabled: Boolean) =
            CouponBarcodeQrFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_COUPON, coupon)
                    putBoolean(KEY_IS_CANCEL_ENABLED, isCancelEnabled)
                }
            }

        private fun getCoupon(bundle: Bundle?): Coupon? {
            // Null when the bundle is null or holds no coupon under the key.
            return bundle?.getParcelable(KEY_COUPON)
        }

        /**
         * キャンセル可否
         */
        private fun isCancelEnabled(bundle: Bundle?): Boolean {
            // On a non-null bundle, getBoolean returns false for a missing key. So the shared
            // CouponViewModel value is used only when the arguments are null.
            return bundle?.getBoolean(KEY_IS_CANCEL_ENABLED)
                ?: CouponViewModel.getInstance().isCancelEnabled
        }
    }
}
