/*
 * Shows the inactive coupon list in a modal-style container activity whose toolbar title comes
 * from the launching intent. Callers build that intent with createIntent, giving a title directly
 * or taking it from SideMenuDataUtils. setupViews then reads the title back, and createFragment
 * supplies the list fragment.
 */
package jp.tallevel.coupon.kotlin.ui.history

import android.content.Intent
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityEapModalBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.coupon.kotlin.ui.list.inactive.CouponInactiveListFragment
import jp.tallevel.sidemenu.domain.util.SideMenuDataUtils

class CouponHistoryActivity : FragmentContainerActivity<ActivityEapModalBinding>(),
    StartupCancelSetting {

    companion object {
        private const val KEY_TITLE = "key_title"

        /**
         * Delegates to the String overload, so both factory paths store the title under KEY_TITLE.
         */
        @Suppress("UNUSED")
        fun createIntent(
            sidemenuUtils: SideMenuDataUtils = SideMenuDataUtils
        ) = createIntent(sidemenuUtils.getCouponHistoryHeaderTitle())

        /**
         * A null title is stored as-is, and setupViews then uses the default title.
         */
        fun createIntent(title: String?) =
            Intent(MGReBaseApplication.appContext, CouponHistoryActivity::class.java)
                .putExtra(KEY_TITLE, title)

        private fun getHeaderTitle(intent: Intent): String? = intent.getStringExtra(KEY_TITLE)
    }

    @LayoutRes
    override val viewResourceId: Int = R.layout.activity_eap_modal
    @IdRes
    override val containerViewResourceId: Int = R.id.content

    override fun setupViews() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        with(binding) {
            // Uses the coupon_history_title string resource when the extra is missing or null.
            toolbar.title = getHeaderTitle(intent)
                ?: ResourceUtils.getString(R.string.coupon_history_title)
        }
    }

    override fun createFragment(): Fragment = CouponInactiveListFragment.newInstance()
}
