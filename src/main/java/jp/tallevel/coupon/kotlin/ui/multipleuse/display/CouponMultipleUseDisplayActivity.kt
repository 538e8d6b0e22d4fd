/*
 * Shows the multiple-use coupon screen as a modal that holds one fragment, with a close icon in
 * the toolbar. The close icon and the back button both call doCloseAction, which passes the close
 * to the hosted fragment. The activity never finishes itself here. The cancel flag is read from
 * the launch intent; when the extra is missing, CouponViewModel's current isCancelEnabled is used
 * instead.
 */
package jp.tallevel.coupon.kotlin.ui.multipleuse.display

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityEapModalBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.coupon.kotlin.ui.CouponViewModel

internal class CouponMultipleUseDisplayActivity : FragmentContainerActivity<ActivityEapModalBinding>(),
    StartupCancelSetting {
    override val viewResourceId = R.layout.activity_eap_modal
    override val containerViewResourceId = R.id.content

    override fun setupViews() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { doCloseAction() }
        binding.toolbar.title = getString(R.string.coupon_multiple_use_title)
    }

    /**
     * super is not called, so the default back navigation never runs and closing is left to the
     * fragment.
     */
    override fun onBackPressed() {
        doCloseAction()
    }

    override fun createFragment(): Fragment =
        CouponMultipleUseDisplayFragment.newInstance(isCancelEnabled(intent))

    /**
     * map is used only for its side effect. Fragments that do not implement
     * CouponMultipleUseDisplayContract.View are skipped by the safe cast, and finish is not called
     * here.
     */
    private fun doCloseAction() {
        supportFragmentManager.fragments.map {
            (it as? CouponMultipleUseDisplayContract.View)?.onPageCloseActionDetected()
        }
    }

    companion object {
        private const val KEY_IS_CANCEL_ENABLED = "key_is_cancel_enabled"
        fun createIntent(isCancelEnabled: Boolean): Intent =
            Intent(MGReBaseApplication.appContext, CouponMultipleUseDisplayActivity::class.java)
                .putExtra(KEY_IS_CANCEL_ENABLED, isCancelEnabled)

        /**
         * The second argument is used only when the intent has no KEY_IS_CANCEL_ENABLED extra, for
         * example when the activity was started without createIntent.
         */
        private fun isCancelEnabled(intent: Intent) =
            intent.getBooleanExtra(KEY_IS_CANCEL_ENABLED, CouponViewModel.getInstance().isCancelEnabled)
    }
}
