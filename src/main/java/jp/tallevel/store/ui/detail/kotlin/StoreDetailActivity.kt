/*
 * Hosts the store detail fragment inside a toolbar activity. The companion builds the launch
 * intent by taking the intent from StoreDetailFragment.createIntent and pointing it at this
 * activity. When the container asks for its fragment, createFragment rebuilds it from that same
 * intent.
 */
package jp.tallevel.store.ui.detail.kotlin

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityStoreDetailBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity

/**
 * Activity for StoreDetailFragment
 *
 */

class StoreDetailActivity : FragmentContainerActivity<ActivityStoreDetailBinding>() {

    companion object {
        fun createIntent(storeId: Long): Intent {
            val intent = StoreDetailFragment.createIntent(storeId)
            // setClass only changes the target component, so whatever
            // StoreDetailFragment.createIntent put on the intent stays available to
            // createFragment.
            intent.setClass(MGReBaseApplication.appContext, StoreDetailActivity::class.java)
            return intent
        }
    }

    override val viewResourceId: Int = R.layout.activity_store_detail

    override val containerViewResourceId: Int = R.id.store_detail_container

    override fun setupViews() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        // The back arrow closes the activity instead of navigating up.
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun createFragment(): Fragment = StoreDetailFragment.createFromIntent(intent)
}
