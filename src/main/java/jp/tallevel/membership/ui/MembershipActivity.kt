/*
 * Modal activity that hosts MembershipFragment below a toolbar whose title comes from string
 * resources and whose close icon dismisses the screen.
 */
package jp.tallevel.membership.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityEapModalBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.membership.ui.kotlin.MembershipFragment

class MembershipActivity : FragmentContainerActivity<ActivityEapModalBinding>() {
    override val viewResourceId: Int
        get() = R.layout.activity_eap_modal
    override val containerViewResourceId: Int
        get() = R.id.content


    companion object {
        fun createIntent(): Intent = Intent(MGReBaseApplication.getAppContext(), MembershipActivity::class.java)
    }

    override fun setupViews() {
        binding.toolbar.title = ResourceUtils.getString(R.string.membership_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        // The close icon goes through onBackPressed, so closing behaves the same as pressing back.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * A fresh fragment is created each time the container asks for one.
     */
    override fun createFragment(): Fragment = MembershipFragment()
}
