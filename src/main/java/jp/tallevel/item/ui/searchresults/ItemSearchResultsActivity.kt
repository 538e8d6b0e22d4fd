/*
 * Hosts the item search results screen for one category. The intent factories store an
 * ItemCategory under a single extra key, and the activity reads it back lazily. It uses that
 * category to title its toolbar and to build the fragment it hosts. The hosted fragment can
 * replace the toolbar title later through setPageTitle.
 */
package jp.tallevel.item.ui.searchresults

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityEapModalBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.datamodel.ItemCategory

class ItemSearchResultsActivity : FragmentContainerActivity<ActivityEapModalBinding>() {

    companion object {
        private const val BUNDLE_KEY_CATEGORY = "BUNDLE_KEY_CATEGORY"

        /**
         * The category may be null, and the intent is built from the application context rather
         * than from a calling activity.
         */
        fun createIntent(itemCategory: ItemCategory?): Intent {

            return Intent(MGReBaseApplication.appContext, ItemSearchResultsActivity::class.java)
                .putExtra(BUNDLE_KEY_CATEGORY, itemCategory)
        }
        /**
         * Only the id is known here, so the category is built by ItemCategory.create, and its
         * other fields are whatever that factory fills in.
         */
        fun createIntent(categoryId: Long): Intent {
            return Intent(MGReBaseApplication.appContext, ItemSearchResultsActivity::class.java).apply {
                putExtra(BUNDLE_KEY_CATEGORY, ItemCategory.create(categoryId))
            }
        }
    }

    override val viewResourceId = R.layout.activity_eap_modal

    override val containerViewResourceId = R.id.content
    /**
     * This is read once, on first access, when the intent is available; it is null if the extra
     * was never put.
     */
    val category: ItemCategory? by lazy {
        intent.getParcelableExtra<ItemCategory>(BUNDLE_KEY_CATEGORY)
    }

    override fun setupViews() {
        // With no category the title is set to null.
        binding.toolbar.title = category?.name
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The only state added has an empty state set, which matches every view state, so the
        // bar's elevation always animates to default_micro_margin.
        binding.appBarLayout.stateListAnimator = StateListAnimator().apply {
            addState(
                intArrayOf(),
                ObjectAnimator.ofFloat(
                    binding.appBarLayout, "elevation", resources
                        .getDimension(R.dimen.default_micro_margin)
                )
            )
        }
    }

    override fun createFragment(): Fragment {
        return ItemSearchResultsFragment.newInstance(category)
    }

    /**
     * A null title is ignored, so the title already shown stays in place.
     */
    fun setPageTitle(pageTitle: String?) {
        pageTitle?.let {
            binding.toolbar.title = pageTitle
        }
    }


}
