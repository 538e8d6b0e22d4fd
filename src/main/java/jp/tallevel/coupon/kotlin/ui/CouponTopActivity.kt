/*
 * A standalone modal screen hosting the coupon tab container, which CouponModule opens when
 * coupons are not a bottom tab. The toolbar title comes from an optional intent extra, and the
 * close icon acts as back.
 */
package jp.tallevel.coupon.kotlin.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityEapModalBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.coupon.kotlin.ui.container.CouponTabContainerFragment

class CouponTopActivity : FragmentContainerActivity<ActivityEapModalBinding>() {

    override val viewResourceId: Int = R.layout.activity_eap_modal

    override val containerViewResourceId: Int = R.id.content

    override fun setupViews() {
        // A null title extra, which createIntent() stores when called with no argument, falls back
        // to the generic coupon title.
        binding.toolbar.title = getHeaderTitle(intent) ?: ResourceUtils.getString(R.string.coupon_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun createFragment(): Fragment {
        return CouponTabContainerFragment()
    }

    companion object {
        private const val KEY_TITLE = "key_title"

        fun createIntent(title: String? = null): Intent {
            // Built on the application context, so callers need no Activity to create it; the
            // title extra is written even when it is null.
            return Intent(MGReBaseApplication.getAppContext(), CouponTopActivity::class.java).apply {
                putExtra(KEY_TITLE, title)
            }
        }
        fun getHeaderTitle(intent: Intent): String? {
            return intent.getStringExtra(KEY_TITLE)
        }
    }
}
