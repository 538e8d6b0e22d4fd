/*
 * Supplies one fragment per tab to a ViewPager and keeps its own position-indexed record of live
 * fragments for getFragment and clearAllFragments. Each tab shows either a text title or an image.
 * extras holds a load-failure flag per tab. When an image tab's image fails to load, the flag is
 * set and notifyDataSetChanged is called, so getPageTitle and showImageView switch that tab back
 * to its name.
 */
package jp.tallevel.brand.ui.container

import android.content.Context
import android.util.SparseArray
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import jp.tallevel.brand.BrandPageTabInterface
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.toolkit.image.MGReImageLoaderInterface
import jp.tallevel.core.toolkit.str.ResourceUtils

class BrandPageFragmentPagerAdapter(fragmentManager: FragmentManager, val tabs: List<BrandPageTabInterface>):
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private data class Extra(var isLoadFailed: Boolean = false)
    /**
     * Has one entry per tab, indexed the same way as tabs, and every entry starts as not failed.
     */
    private val extras: MutableList<Extra> = arrayListOf(*tabs.map { Extra(isLoadFailed =  false ) }.toTypedArray())
    private val fragments: SparseArray<Fragment> = SparseArray()

    override fun getItem(position: Int): Fragment = tabs[position].createFragment().also { fragments.put(position, it) }
    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        super.instantiateItem(container, position).also { fragments.put(position, it as Fragment) }
    override fun getCount(): Int = tabs.count()
    /**
     * Returns a null title for image tabs so that the tab shows only the view from
     * getImageTabView.
     */
    override fun getPageTitle(position: Int): CharSequence? = if (showImageView(position)) null else tabs[position].brandPageSetting.brandTab.name

    fun clearAllFragments() {
        for (i in 0 until fragments.size()) {
            fragments.run {
                keyAt(i)
                valueAt(i)
            }.apply {
                // Each fragment is removed through its own parent manager and committed
                // immediately, before the index is cleared.
                with(parentFragmentManager.beginTransaction()) {
                    remove(this@apply)
                    commitNowAllowingStateLoss()
                }
            }
        }
        fragments.clear()
    }

    /**
     * Returns null when the context is null or the tab should show text instead.
     */
    fun getImageTabView(context: Context?, position: Int): ImageView? = context?.let { ctx ->
        if (showImageView(position)) {
            ImageView(ctx).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ResourceUtils.getDimensionPixelSize(R.dimen.brand_tab_image_height)
                ).also {
                    it.gravity = Gravity.TOP
                    it.topMargin = ResourceUtils.getDimensionPixelSize(R.dimen.default_margin)
                    it.bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.default_margin)
                    it.marginStart = ResourceUtils.getDimensionPixelSize(R.dimen.default_margin)
                    it.marginEnd = ResourceUtils.getDimensionPixelSize(R.dimen.default_margin)
                }
                adjustViewBounds = true
                tabs[position].brandPageSetting.brandTab.image?.let {
                    MGReImageLoader.load(ctx, it)
                        .addListener(object : MGReImageLoaderInterface.Callback {
                            override fun onSuccess() {
                                // Resets the flag after an earlier failure, so a later successful
                                // load can bring the image back.
                                if (extras[position].isLoadFailed) extras[position].isLoadFailed = false
                            }

                            override fun onFailure() {
                                extras[position].isLoadFailed = true
                                // Asks the pager to refresh, after which getPageTitle returns the
                                // tab name for this position.
                                notifyDataSetChanged()
                            }
                        })
                        .into(this)
                }
            }
        } else null
    }

    /**
     * Is true only for an image tab that has an image and no recorded load failure. For example,
     * the same tab returns false after onFailure.
     */
    private fun showImageView(position: Int) = tabs.isNotEmpty() &&
            tabs[position].brandPageSetting.isImageTab &&
            tabs[position].brandPageSetting.brandTab.image != null &&
            !extras[position].isLoadFailed

    fun getFragment(position: Int): Fragment? = fragments[position]
}
