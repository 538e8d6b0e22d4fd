/*
 * Hosts an InformationDetailFragment inside a modal layout whose toolbar shows a back arrow. The
 * createIntent overloads take the extras-only Intent built by the fragment's companion and just
 * set its target class. createFragment then rebuilds the fragment from those same extras, so both
 * sides share one key scheme.
 */
package jp.tallevel.information.ui.detail.kotlin

import android.content.Intent
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityEapModalBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.datamodel.Information
import androidx.fragment.app.Fragment

class InformationDetailActivity :
    FragmentContainerActivity<ActivityEapModalBinding>() {

    override val viewResourceId = R.layout.activity_eap_modal

    override val containerViewResourceId = R.id.content

    override fun setupViews() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        // Tapping the toolbar's navigation icon behaves like the back button.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    override fun createFragment(): Fragment {
        // A null intent throws here. An intent with neither extra throws inside createFromIntent.
        return intent?.let {
            InformationDetailFragment.createFromIntent(it)
        } ?: throw IllegalStateException("intent must be needed.")
    }

    companion object {
        /**
         * The class is set with the application context, so the Intent can be built without an
         * Activity at hand.
         */
        fun createIntent(informationId: Long): Intent {
            return InformationDetailFragment.createIntent(informationId).also {
                it.setClass(
                    MGReBaseApplication.appContext, InformationDetailActivity::class.java
                )
            }
        }

        fun createIntent(information: Information): Intent {
            return InformationDetailFragment.createIntent(information).also {
                it.setClass(
                    MGReBaseApplication.appContext, InformationDetailActivity::class.java
                )
            }
        }
    }
}
