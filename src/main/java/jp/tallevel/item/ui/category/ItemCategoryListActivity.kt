/*
 * Hosts the item category list fragment as a standalone screen with a toolbar titled item_title
 * and a close icon that finishes the activity. ItemModule starts it when the item module is not
 * among the bottom modules. Results that reach onActivityResult are handed on to the
 * ItemSearchView in the layout.
 */
package jp.tallevel.item.ui.category

import android.content.Intent
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityEapModalBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity

internal class ItemCategoryListActivity : FragmentContainerActivity<ActivityEapModalBinding>() {
    companion object {
        fun createIntent() : Intent {
            // The Intent is built from the application context, so callers need no Context of
            // their own; ItemModule starts it through its listener's activity.
            return Intent(MGReBaseApplication.appContext, ItemCategoryListActivity::class.java)
        }
    }

    override val viewResourceId: Int
        get() = R.layout.activity_eap_modal
    override val containerViewResourceId: Int
        get() = R.id.content

    override fun setupViews() {
        binding.toolbar.title = ResourceUtils.getString(R.string.item_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    override fun createFragment(): Fragment {
        return ItemCategoryListFragment.newInstance()
    }

    /**
     * The search bar's scan result comes back to this activity and is handed on to the bar.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the layout has no view with id item_search_view, findViewById returns null and the
        // result is handled only by super.
        findViewById<ItemSearchView>(R.id.item_search_view)?.onActivityResult(requestCode, resultCode, data)
    }
}
