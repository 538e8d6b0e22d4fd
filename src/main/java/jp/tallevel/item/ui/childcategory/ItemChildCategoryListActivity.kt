/*
 * Shows a modal screen for one item category, with a fragment that lists its child categories and
 * optional banners. createIntent packs the three values into extras, the lazy properties read them
 * back on first use, and createFragment forwards them to ItemChildCategoryListFragment. Page moves
 * requested from inside the screen arrive through moveUriEvent.
 */
package jp.tallevel.item.ui.childcategory

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityCloseButtonModalBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.datamodel.BannerList
import jp.tallevel.datamodel.ItemCategory
import jp.tallevel.util.setOnDebounceClickListener

class ItemChildCategoryListActivity : FragmentContainerActivity<ActivityCloseButtonModalBinding>(), UriPageMoveListener {

    /**
     * The !! means category and children must be supplied, as createIntent does, or the first
     * access throws; banners may be absent and then stays null.
     */
    val category by lazy { intent.getParcelableExtra<ItemCategory>(BUNDLE_KEY_CATEGORY)!! }
    val children: List<ItemCategory> by lazy { intent.getParcelableArrayListExtra<ItemCategory>(BUNDLE_KEY_LIST)!! }
    private val banners by lazy { intent.getParcelableExtra<BannerList>(BUNDLE_KEY_BANNERS) }

    override val viewResourceId = R.layout.activity_close_button_modal
    override val containerViewResourceId = R.id.content

    override fun setupViews() {
        binding.toolbar.title = category.name

        binding.closeBtn.setOnDebounceClickListener {
            // Each child-list fragment is released before the screen closes through back
            // navigation.
            supportFragmentManager.fragments.forEach { fragment ->
                if (fragment is ItemChildCategoryListFragment) {
                    fragment.release()
                }
            }
            onBackPressed()
        }
    }

    override fun createFragment(): Fragment {
        // The fragment gets a fresh ArrayList copy of children.
        return ItemChildCategoryListFragment.newInstance(
            category,
            ArrayList(children),
            banners
        )
    }

    /**
     * Returns this activity to callers of UriPageMoveListener.
     */
    override fun getActivity(): Activity = this

    /**
     * A non-null tabId takes precedence: the main activity is brought up with CLEAR_TOP and the
     * uri as data, and pageName is ignored. Otherwise only a non-null pageName is routed through
     * the application, and with both null nothing happens.
     */
    override fun moveUriEvent(pageName: String?, detailParam: String?, tabId: Int?, uri: Uri?) {
        tabId?.also {
            MGReBaseApplication.instance.activityLocator.mainActivityIntent.apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                data = uri
            }.also {
                startActivity(it)
            }
            return
        }

        if (pageName != null) {
            MGReBaseApplication.instance.moveUriEvent(this, pageName, detailParam)
        }
    }

    companion object {
        private const val BUNDLE_KEY_CATEGORY = "BUNDLE_KEY_CATEGORY"
        private const val BUNDLE_KEY_LIST = "BUNDLE_KEY_LIST"
        private const val BUNDLE_KEY_BANNERS = "BUNDLE_KEY_BANNERS"

        /**
         * banners defaults to null, so a caller can leave it out and the screen then has no
         * banners to pass on.
         */
        fun createIntent(category: ItemCategory, categoryList: ArrayList<ItemCategory>, banners: BannerList? = null): Intent {
            return Intent(MGReBaseApplication.appContext, ItemChildCategoryListActivity::class.java)
                .putExtra(BUNDLE_KEY_CATEGORY, category)
                .putParcelableArrayListExtra(BUNDLE_KEY_LIST, categoryList)
                .putExtra(BUNDLE_KEY_BANNERS, banners)
        }
    }
}
