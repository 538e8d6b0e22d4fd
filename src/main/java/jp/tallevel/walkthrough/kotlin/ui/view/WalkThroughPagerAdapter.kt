/*
 * Turns a list of page configs into fragments for a ViewPager and tracks which page has focus.
 * When the pager sets its primary item, the adapter records it as the current page. If that
 * fragment is visible and its position differs from configPos, it notifies the listener, so each
 * focus change is reported once. configPos starts at -1, so currentPage and currentAppImageIndex
 * stay null until the first focus. currentAppImageIndex counts the AppImagePages before configPos:
 * for [Intro, App, App] at position 2 it is 1.
 */
package jp.tallevel.walkthrough.kotlin.ui.view

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import jp.tallevel.walkthrough.kotlin.domain.model.AppImagePage
import jp.tallevel.walkthrough.kotlin.domain.model.Page
import jp.tallevel.walkthrough.kotlin.domain.model.WalkThroughPageConfig
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughPage

internal class WalkThroughPagerAdapter(
    fm: FragmentManager,
    val configList: List<WalkThroughPageConfig>,
    private val walkThroughPageChangeListener: WalkThroughPageChangeListener
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    interface WalkThroughPageChangeListener {
        fun onPageFocused(walkThroughPage: WalkThroughPage)
    }

    // フォーカス中のWalkThroughPageConfigの位置
    private var configPos: Int = -1

    // フォーカス中のWalkThroughPageConfig
    private val currentConfig get() =
        if (configPos in configList.indices) {
            configList[configPos]
        } else null

    // フォーカス中のPage
    val currentPage: Page? get() = currentConfig?.page

    // 表示中のWalkThroughPage
    var currentWalkThroughPage: WalkThroughPage? = null
        private set

    // AppImageの数
    val appImageCount get() = configList.filterIsInstance<AppImagePage>().size
    // 現在AppImagePageの場合は、現在のappImageIndex
    val currentAppImageIndex get() =
        (currentConfig as? AppImagePage)
            ?.let { configList.subList(0, configPos).count { it is AppImagePage } }

    // PageConfigのIndex
    fun getPageConfigIndex(pageConfig: WalkThroughPageConfig): Int? =
        configList.indexOf(pageConfig).takeIf { it >= 0 }

    /**
     * A new page is built from its config each time the FragmentPagerAdapter has no fragment for
     * this position.
     */
    override fun getItem(position: Int) = configList[position].create()

    override fun getCount() = configList.size

    /**
     * An object that is not a WalkThroughPage returns early and leaves currentWalkThroughPage
     * unchanged. An invisible fragment updates currentWalkThroughPage but not configPos, so the
     * listener fires on a later call once the fragment is visible. Example: at position 0,
     * configPos goes from -1 to 0 and the listener fires; repeat calls at 0 stay silent.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
        super.setPrimaryItem(container, position, any)

        (any as? WalkThroughPage)
            ?.also { this.currentWalkThroughPage = it }
            ?:return
        (any as? Fragment?)?.also {
            if (it.isVisible && configPos != position) {
                configPos = position
                currentWalkThroughPage?.let {
                    walkThroughPageChangeListener.onPageFocused(it)
                }
            }
        }?:return
    }

    /**
     * A position outside 0 until count returns null. Otherwise instantiateItem returns the
     * fragment held for that position or builds one through getItem.
     */
    fun findWalkTroughPageByPosition(viewPager: ViewPager, pos: Int): WalkThroughPage? =
        pos.takeIf { it in 0 until count }
            ?.let { instantiateItem(viewPager, it) }
            ?.let { it as? WalkThroughPage }
}
