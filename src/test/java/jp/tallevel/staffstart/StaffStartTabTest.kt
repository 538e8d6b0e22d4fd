/*
 * Drives the StaffStart tab root through Robolectric. Each test starts the main activity, puts the
 * module's root container fragment into its container view, and waits until the container has
 * resumed before it touches the pager. A tab is selected by setting the ViewPager's current item
 * and waiting for the child fragment of the expected class to resume. List sizes are read from the
 * adapters only once they report LOADED. Every wait goes through idleUntil from the base class, so
 * main-looper work and stub server replies finish between steps. Request assertions check the
 * server's recorded log.
 */
package jp.tallevel.staffstart

import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import jp.tallevel.app.ui.MainActivity
import jp.tallevel.core.R
import jp.tallevel.core.manager.UriPageMoveManager
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.staffstart.ui.detail.coordinates.StaffStartCoordinateDetailActivity
import jp.tallevel.staffstart.ui.detail.coordinates.StaffStartCoordinateDetailFragment
import jp.tallevel.staffstart.ui.list.container.StaffStartListContainerFragment
import jp.tallevel.staffstart.ui.list.coordinates.StaffStartCoordinateListActivity
import jp.tallevel.staffstart.ui.list.coordinates.StaffStartCoordinatesListFragment
import jp.tallevel.staffstart.ui.list.coordinates.favorite.StaffStartCoordinatesFavoriteListFragment
import jp.tallevel.staffstart.ui.list.home.StaffStartHomeFragment
import jp.tallevel.staffstart.ui.list.recommends.StaffStartRecommendsFragment
import jp.tallevel.staffstart.ui.list.staff.favorite.StaffStartFavoriteStaffTabFragment
import jp.tallevel.staffstart.ui.list.staff.staff.StaffStartStaffTabFragment
import jp.tallevel.staffstart.ui.search.coordinates.StaffStartSearchCoordinatesActivity
import jp.tallevel.staffstart.ui.search.staff.StaffStartSearchStaffActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * The StaffStart tab root in the main screen's tab container, its tabs and the deep link.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StaffStartTabTest : StaffStartTestBase() {

    private lateinit var main: MainActivity
    private lateinit var container: StaffStartListContainerFragment

    /**
     * Must run first in every test, because it sets both lateinit fields and every other helper
     * reads container.
     */
    private fun openTab() {
        main = start()
        container = StaffStartModule.get().getRootFragment() as StaffStartListContainerFragment
        // commitNow adds the fragment synchronously, so the idle loop below only has to wait for
        // the lifecycle to reach resumed.
        main.supportFragmentManager.beginTransaction().replace(R.id.container, container).commitNow()
        idleUntil { container.isResumed }
    }

    /**
     * Selecting a page lets the pager create its fragment. The wait matches the exact class with
     * javaClass ==, so subclasses don't count. The return takes the first such child.
     */
    private inline fun <reified F : Fragment> tab(index: Int): F {
        container.binding.viewPager.currentItem = index
        idleUntil { container.childFragmentManager.fragments.any { it.javaClass == F::class.java && it.isResumed } }
        return container.childFragmentManager.fragments.first { it.javaClass == F::class.java } as F
    }

    /**
     * Returns 0 until the adapter's state is LOADED, so a list that is still loading reads as
     * empty. A wait such as count(...) == 1 therefore holds only once real items are in.
     */
    private fun count(f: Fragment, list: (Fragment) -> androidx.recyclerview.widget.RecyclerView) =
        (list(f).adapter as DataModelListAdapter<*, *, *>).let { if (it.state == DataModelListAdapter.LoadingState.LOADED) it.items.size else 0 }

    @Test
    fun containerShowsConfiguredTabsAndDeepLinkSelectsOne() {
        openTab()
        val pager = container.binding.viewPager
        // Pages 0 to 4 carry these titles in this order, and the indexes passed to tab() below
        // rely on it.
        assertEquals(listOf("すべて", "おすすめ", "お気に入り", "フォロー中", "スタッフ"), (0 until 5).map { pager.adapter!!.getPageTitle(it) })
        // The deep link is opened only after the search params request has gone out.
        idleUntil { requested("GET /core/v1/staff_start/search_params") }
        UriPageMoveManager.openUri(Uri.parse("inaihc://staffstart?tab_type=staff"), main, true)
        // tab_type=staff must select index 4, the last of the five titles.
        idleUntil { pager.currentItem == 4 }
    }

    @Test
    fun homeTabShowsTagsCoordinatesSortAndFilter() {
        openTab()
        val home = tab<StaffStartHomeFragment>(0)
        idleUntil { home.binding.recyclerView.adapter!!.itemCount == 6 }
        assertTrue(requested("GET /core/v1/staff_start/recommend_tags"))
        // Calls the sort spinner's listener directly with position 1. The next wait expects a
        // request that carries both type=all and sort=popular.
        home.binding.labelSort.onItemSelectedListener!!.onItemSelected(null, null, 1, 1)
        idleUntil { requested("type=all", "sort=popular") }
        home.binding.layoutFilterStatus.performClick()
        // follow asserts that the filter tap started the coordinate search activity and then
        // starts it.
        follow(main, StaffStartSearchCoordinatesActivity::class.java)
    }

    @Test
    fun recommendTabShowsOneBlockPerListAndReadsMore() {
        openTab()
        val recommends = tab<StaffStartRecommendsFragment>(1)
        idleUntil { recommends.binding.recommendsLayout.childCount == 3 }
        // The first block's read-more label must open the coordinate list activity, whose list is
        // then expected to load 5 items from a pv_ranking request.
        recommends.binding.recommendsLayout.getChildAt(0).findViewById<View>(R.id.read_more_label).performClick()
        val list = follow(main, StaffStartCoordinateListActivity::class.java).content<StaffStartCoordinatesListFragment>()
        idleUntil { count(list) { list.binding.recyclerView } == 5 }
        assertTrue(requested("type=pv_ranking"))
    }

    @Test
    fun favouriteTabsFollowTheDetailScreen() {
        openTab()
        val coordinates = tab<StaffStartCoordinatesFavoriteListFragment>(2)
        idleUntil { requested("type=favorite") && coordinates.binding.recyclerView.adapter!!.itemCount == 1 }
        val staff = tab<StaffStartFavoriteStaffTabFragment>(3)
        // The detail for coordinate 1 runs in its own activity. Its favourite and follow taps must
        // still reach the tab fragments that live in the main activity.
        val detail = start<StaffStartCoordinateDetailActivity>(StaffStartCoordinateDetailActivity.createIntent(1))
            .content<StaffStartCoordinateDetailFragment>()
        idleUntil { detail.coordinateDetail != null }
        detail.binding.staffCoordinateFavoriteButton.performClick()
        idleUntil { detail.coordinateDetail!!.favorited }
        detail.binding.staffProfileView.staffFollowButton.performClick()
        // After one favourite and one follow, each favourite tab must list exactly one loaded
        // entry.
        idleUntil { count(coordinates) { coordinates.binding.recyclerView } == 1 && count(staff) { staff.binding.recyclerView } == 1 }
        // A second tap undoes the favourite, so the coordinates tab must drop to zero.
        detail.binding.staffCoordinateFavoriteButton.performClick()
        idleUntil { count(coordinates) { coordinates.binding.recyclerView } == 0 }
    }

    @Test
    fun staffTabListsStaffAndOpensStaffSearch() {
        openTab()
        val staff = tab<StaffStartStaffTabFragment>(4)
        idleUntil { count(staff) { staff.binding.recyclerView } == 4 }
        // Each part is matched separately against the decoded request, so the order of query
        // parameters doesn't matter.
        assertTrue(requested("/core/v1/staff_start/staff?", "type=all"))
        staff.binding.filterStatus.performClick()
        follow(main, StaffStartSearchStaffActivity::class.java)
    }
}
