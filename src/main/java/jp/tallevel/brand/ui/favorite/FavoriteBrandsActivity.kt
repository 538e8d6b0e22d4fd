/*
 * Hosts the favorite brands fragment in a container and builds that fragment from the same intent
 * that launched the activity. createIntent starts from the fragment's own intent, which carries
 * the isFirst setting, then points it at this activity and adds an optional toolbar title.
 */
package jp.tallevel.brand.ui.favorite

import android.content.Intent

import androidx.fragment.app.Fragment

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityBrandFavoriteBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity

/**
 * Hosts FavoriteBrandsFragment; the toolbar title may be passed in through the intent.
 */
class FavoriteBrandsActivity : FragmentContainerActivity<ActivityBrandFavoriteBinding>() {
    override val viewResourceId: Int = R.layout.activity_brand_favorite

    override val containerViewResourceId: Int = R.id.brand_container

    override fun setupViews() {
        // Without a title extra, the default favorites title is used.
        binding.toolbar.title = intent.getStringExtra(KEY_TITLE) ?: ResourceUtils.getString(R.string.brand_favorites_title)
    }

    override fun createFragment(): Fragment = FavoriteBrandsFragment.createFromIntent(intent)

    companion object {
        private const val KEY_TITLE = "key_title"

        /**
         * @param isFirst true when shown as the first-run brand choice
         */
        fun createIntent(isFirst: Boolean, title: String? = null): Intent =
            FavoriteBrandsFragment.createIntent(isFirst).apply {
                setClass(MGReBaseApplication.appContext, FavoriteBrandsActivity::class.java)
                // A null title is stored as well. It reads back as null, so the default title
                // applies.
                putExtra(KEY_TITLE, title)
            }
    }
}
