/*
 * Hosts the favorite stores list fragment in a container activity and titles the toolbar from an
 * intent extra. createIntent(title) stores the title under KEY_TITLE, and setupViews reads it
 * back. A missing or null extra falls back to the store favorites title string.
 */
package jp.tallevel.store.ui.favorite.kotlin

import android.content.Intent

import androidx.fragment.app.Fragment

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityStoreFavoritesBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity

class FavoriteStoresActivity : FragmentContainerActivity<ActivityStoreFavoritesBinding>() {
    override val viewResourceId: Int = R.layout.activity_store_favorites

    override val containerViewResourceId: Int = R.id.store_detail_container

    override fun setupViews() {
        binding.toolbar.title = getHeaderTitle(intent) ?: ResourceUtils.getString(R.string.store_favorites_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
    }

    override fun createFragment(): Fragment = FavoriteStoresFragment.newInstance()

    companion object {
        private const val KEY_TITLE = "key_title"

        // Built from the application context, so no Activity is needed. This variant adds no title
        // extra, so the default title is shown.
        fun createIntent() = Intent(MGReBaseApplication.appContext, FavoriteStoresActivity::class.java)

        fun createIntent(title: String?): Intent =
            createIntent().apply { putExtra(KEY_TITLE, title) }

        private fun getHeaderTitle(intent: Intent): String? {
            return intent.getStringExtra(KEY_TITLE)
        }
    }
}
