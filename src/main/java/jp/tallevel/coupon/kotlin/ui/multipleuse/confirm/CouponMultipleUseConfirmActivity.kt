/*
 * Shows the coupon multiple-use confirmation fragment inside a modal screen. The toolbar gets a
 * close icon and the multiple-use title, and createFragment supplies the fragment that the base
 * class places into R.id.content.
 */
package jp.tallevel.coupon.kotlin.ui.multipleuse.confirm

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityEapModalBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting

class CouponMultipleUseConfirmActivity : FragmentContainerActivity<ActivityEapModalBinding>(), StartupCancelSetting {
    override val viewResourceId: Int = R.layout.activity_eap_modal
    override val containerViewResourceId: Int = R.id.content

    override fun setupViews() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener {
            // The close icon goes through onBackPressed, so it takes the same path as the system
            // back button.
            onBackPressed()
        }
        binding.toolbar.title = getString(R.string.coupon_multiple_use_title)
    }

    override fun createFragment(): Fragment {
        return CouponMultipleUseConfirmFragment.newInstance()
    }

    companion object {
        /**
         * The intent is built from the application context, so callers need no Activity to create
         * it.
         */
        fun createIntent(): Intent {
            return Intent(MGReBaseApplication.getAppContext(), CouponMultipleUseConfirmActivity::class.java)
        }
    }
}
