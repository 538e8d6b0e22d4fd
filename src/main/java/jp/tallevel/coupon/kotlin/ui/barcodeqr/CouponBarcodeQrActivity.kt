/*
 * Hosts one barcode/QR coupon fragment inside a modal layout with a toolbar. createIntent stores
 * the coupon and a cancel flag as extras, and createFragment reads them back to build
 * CouponBarcodeQrFragment. The Back button and the toolbar close icon both go through
 * doCloseAction. That method passes the close request to attached fragments that implement
 * CouponCancelableInterface.View instead of finishing the activity here.
 */
package jp.tallevel.coupon.kotlin.ui.barcodeqr

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityEapModalBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.coupon.kotlin.ui.CouponCancelableInterface
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.datamodel.Coupon

class CouponBarcodeQrActivity : FragmentContainerActivity<ActivityEapModalBinding>(),
                                                                      StartupCancelSetting {
    override val viewResourceId: Int = R.layout.activity_eap_modal
    override val containerViewResourceId: Int = R.id.content

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        private val KEY_COUPON = "key_coupon"
        private val KEY_IS_CANCEL_ENABLED = "key_is_cancel_enabled"

        /**
         * Built from the application context, so callers need no activity; getCoupon and
         * isCancelEnabled read the extras back under the same keys.
         */
        fun createIntent(coupon: Coupon, isCancelEnabled: Boolean): Intent {
            return Intent(MGReBaseApplication.appContext, CouponBarcodeQrActivity::class.java).apply {
                putExtra(KEY_COUPON, coupon)
                putExtra(KEY_IS_CANCEL_ENABLED, isCancelEnabled)
            }
        }

        private fun getCoupon(intent: Intent): Coupon? {
            return intent.getParcelableExtra(KEY_COUPON)
        }

        // クーポンをキャンセルできるかどうかを渡してもらう
        private fun isCancelEnabled(intent: Intent): Boolean {
            // If the extra is absent, the value comes from the shared CouponViewModel instance at
            // read time.
            return intent.getBooleanExtra(KEY_IS_CANCEL_ENABLED, CouponViewModel.getInstance().isCancelEnabled)
        }
    }

    /**
     * super is not called, so Back never finishes the activity by itself; closing is left to the
     * notified fragments.
     */
    override fun onBackPressed() {
        doCloseAction()
    }

    override fun setupViews() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener {
            doCloseAction()
        }
        // Title is null when the coupon extra is missing; createFragment then throws anyway.
        binding.toolbar.title = getCoupon(intent)?.title
    }

    override fun createFragment(): Fragment {
        // A missing coupon extra makes fragment creation fail with IllegalStateException.
        val coupon = getCoupon(intent) ?: throw IllegalStateException("could not extract coupon")
        val isCancelEnabled = isCancelEnabled(intent)

        return CouponBarcodeQrFragment.newInstance(coupon, isCancelEnabled)
    }

    private fun doCloseAction() {
        // Fragments not implementing the interface are skipped; the list produced by map is
        // discarded.
        supportFragmentManager.fragments.map { fragment ->
            (fragment as? CouponCancelableInterface.View)?.apply {
                onPageCloseActionDetected()
            }
        }
    }
}
