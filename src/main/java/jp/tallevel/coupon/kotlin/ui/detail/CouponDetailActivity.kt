/*
 * Hosts the coupon detail fragment in a modal layout with a back-arrow toolbar. Callers build the
 * launch Intent through the companion factories, which store either a full Coupon (optionally with
 * the tab it was opened from) or only a coupon id. createFragment reads those extras back and
 * picks the matching fragment constructor. The layout and container ids are given to the base
 * class through overrides.
 */
package jp.tallevel.coupon.kotlin.ui.detail

import android.content.Intent
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityEapModalBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.coupon.domain.model.CouponTabType
import jp.tallevel.datamodel.Coupon

class CouponDetailActivity : FragmentContainerActivity<ActivityEapModalBinding>(),
    StartupCancelSetting {

    companion object {

        /**
         * Extra key for the CouponTabType the screen was opened from; unlike the other keys, it is
         * public.
         */
        const val KEY_CALL_BY = "key_call_by"

        /**
         * Argument key (Long)
         */
        private const val KEY_COUPON_ID = "key_coupon_id"

        /**
         * Argument key (Coupon)
         */
        private const val KEY_COUPON = "key_coupon"

        fun createIntent(coupon: Coupon): Intent =
            Intent(MGReBaseApplication.getAppContext(), CouponDetailActivity::class.java).apply {
                putExtra(KEY_COUPON, coupon)
            }

        fun createIntentCallByCouponTabType(
            coupon: Coupon,
            couponTabType: CouponTabType,
        ): Intent {
            return Intent(
                MGReBaseApplication.getAppContext(),
                CouponDetailActivity::class.java,
            ).apply {
                putExtra(KEY_COUPON, coupon)
                putExtra(KEY_CALL_BY, couponTabType)
            }
        }

        fun createIntent(couponId: Long): Intent =
            Intent(MGReBaseApplication.getAppContext(), CouponDetailActivity::class.java).apply {
                putExtra(KEY_COUPON_ID, couponId)
            }

        private fun getCallByCouponTabType(intent: Intent): CouponTabType? {
            // Returns null when the extra is absent or holds a different type, because the safe
            // cast yields null instead of throwing.
            return intent.getSerializableExtra(KEY_CALL_BY) as? CouponTabType
        }
    }

    override val viewResourceId: Int
        @LayoutRes get() = R.layout.activity_eap_modal

    override val containerViewResourceId: Int
        @IdRes get() = R.id.content

    override fun setupViews() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun createFragment(): Fragment {
        // Fails fast, because the fragment cannot be built without launch extras.
        val intent = intent ?: throw IllegalStateException("intent must be needed.")
        val couponTabType = getCallByCouponTabType(intent)
        return when {
            // If both extras are present, the Coupon extra wins, and the tab type is passed on
            // only in this branch.
            intent.hasExtra(KEY_COUPON) -> {
                CouponDetailFragment.newInstance(
                    intent.getParcelableExtra(KEY_COUPON)!!,
                    couponTabType,
                )
            }

            intent.hasExtra(KEY_COUPON_ID) -> {
                // Reads the id through extras; hasExtra has already confirmed the key, so
                // getLong's default of 0 is not used for a missing key.
                CouponDetailFragment.newInstance(intent.extras!!.getLong(KEY_COUPON_ID))
            }

            else -> throw IllegalStateException("either coupon or couponId must be needed")
        }
    }

    override fun setTitle(title: CharSequence?) {
        // A null title is ignored, so the toolbar keeps its current title.
        title?.let { binding.toolbar.setTitle(it) }
    }
}
