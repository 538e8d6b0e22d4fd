/*
 * Hosts the item detail fragment in a modal layout with a back arrow that closes the activity.
 * Either createIntent overload stores the item under KEY_ITEM. The item is read lazily when
 * createFragment builds the fragment.
 */
package jp.tallevel.item.ui.itemdetail

import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityEapModalBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.datamodel.Item
import jp.tallevel.datamodel.ItemSummary

class ItemDetailActivity : FragmentContainerActivity<ActivityEapModalBinding>() {
    /**
     * Throws if the extra is missing or is not an Item. For the ID overload, whatever
     * ItemSummary.create(itemId) returns must be an Item, or this cast fails.
     */
    val item: Item by lazy { intent.getParcelableExtra<Parcelable>(KEY_ITEM)!! as Item }

    override val viewResourceId: Int = R.layout.activity_eap_modal
    override val containerViewResourceId: Int = R.id.content

    override fun setupViews() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_accent_24dp)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun createFragment(): Fragment = ItemDetailFragment.newInstance(item)

    companion object {
        private const val KEY_ITEM = "key_item"

        fun createIntent(item: Item): Intent {
            // Built from the application context, so callers need no Activity instance to create
            // the intent.
            return Intent(MGReBaseApplication.appContext, ItemDetailActivity::class.java)
                    .putExtra(KEY_ITEM, item as Parcelable)
        }

        fun createIntent(itemId: Long): Intent {
            return Intent(MGReBaseApplication.appContext, ItemDetailActivity::class.java).apply {
                putExtra(KEY_ITEM, ItemSummary.create(itemId))
            }
        }
    }
}
