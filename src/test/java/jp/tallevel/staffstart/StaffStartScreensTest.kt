/*
 * Launches each StaffStart list and detail activity with the intent its own createIntent builds,
 * then checks what it shows and what it requested, using StaffStartTestBase helpers to start, wait
 * and tap. In paused looper mode, posted main-thread work runs only when the looper is idled, so
 * every check on loaded data first waits through idleUntil. Taps on rows and pages are followed to
 * the activity they start.
 */
package jp.tallevel.staffstart

import jp.tallevel.app.ui.mediaviewer.MediaViewerActivity
import jp.tallevel.datamodel.staffstart.Tag
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesRelatedToStoreParam
import jp.tallevel.staffstart.domain.model.StaffStartStaffQueryParam
import jp.tallevel.staffstart.ui.detail.coordinates.StaffStartCoordinateDetailActivity
import jp.tallevel.staffstart.ui.detail.coordinates.StaffStartCoordinateDetailFragment
import jp.tallevel.staffstart.ui.detail.staff.StaffStartStaffDetailActivity
import jp.tallevel.staffstart.ui.detail.staff.StaffStartStaffDetailFragment
import jp.tallevel.staffstart.ui.list.coordinates.StaffStartCoordinateListActivity
import jp.tallevel.staffstart.ui.list.coordinates.StaffStartCoordinatesListFragment
import jp.tallevel.staffstart.ui.list.staff.StaffStartStaffListActivity
import jp.tallevel.staffstart.ui.list.staff.StaffStartStaffListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * The list and detail screens, started by the intents the tabs and screens build.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StaffStartScreensTest : StaffStartTestBase() {

    @Test
    fun coordinateListByTagAndByStore() {
        val byTag = start<StaffStartCoordinateListActivity>(StaffStartCoordinateListActivity.createIntent(
            title = "#春コーデ", queryParam = StaffStartCoordinatesQueryParam(tags = listOf(Tag("春コーデ")))))
        // The tag query is expected to load two coordinates and to send type=all with the tag.
        idleUntil { byTag.content<StaffStartCoordinatesListFragment>().binding.recyclerView.adapter!!.itemCount == 2 }
        assertTrue(requested("type=all", "tags[]=春コーデ"))
        val byStore = start<StaffStartCoordinateListActivity>(StaffStartCoordinateListActivity.createIntent(
            title = "INAI 渋谷店", queryParam = StaffStartCoordinatesRelatedToStoreParam("1")))
        idleUntil { byStore.content<StaffStartCoordinatesListFragment>().binding.recyclerView.adapter!!.itemCount == 3 }
        assertTrue(requested("type=store", "store_id=1"))
    }

    @Test
    fun staffListByTypeOpensStaffDetail() {
        val activity = start<StaffStartStaffListActivity>(StaffStartStaffListActivity.createIntent(
            title = "人気のスタッフ", queryParam = StaffStartStaffQueryParam("ranking")))
        val list = activity.content<StaffStartStaffListFragment>().binding.recyclerView
        idleUntil { list.adapter!!.itemCount == 4 }
        assertTrue(requested("type=ranking"))
        // Tapping the first staff row must start the staff detail screen.
        tapChild(list, 0)
        follow(activity, StaffStartStaffDetailActivity::class.java)
    }

    @Test
    fun coordinateDetailShowsDataFavouritesFollowsAndOpensTagAndMedia() {
        val activity = start<StaffStartCoordinateDetailActivity>(StaffStartCoordinateDetailActivity.createIntent(1))
        val detail = activity.content<StaffStartCoordinateDetailFragment>()
        // The detail loads asynchronously, and the assertions below read it.
        idleUntil { detail.coordinateDetail != null }
        assertEquals("ミキ", detail.binding.staffName.text.toString())
        assertEquals("リネンシャツで春らしく。", detail.binding.staffComment.text.toString())
        // The count is read before the tap so that the wait below can expect one more, for example
        // 12 becoming 13.
        val favourites = detail.binding.favoriteNumber.text.toString().toInt()
        detail.binding.staffCoordinateFavoriteButton.performClick()
        idleUntil { detail.binding.favoriteNumber.text.toString() == "${favourites + 1}" }
        assertTrue(detail.binding.staffCoordinateFavoriteButton.isSelected)
        detail.binding.staffProfileView.staffFollowButton.performClick()
        // Following is checked through the fragment's flag; after that, favourite calls must have
        // been sent for both coordinate 1 and staff 1.
        idleUntil { detail.isStaffFollowed == true }
        assertTrue(requested("POST /core/v1/staff_start/coordinates/1/favorite") && requested("POST /core/v1/staff_start/staff/1/favorite"))
        // The first related tag opens a coordinate list, and the first media page then opens the
        // media viewer.
        tapChild(detail.binding.relatedTagRecyclerView, 0)
        follow(activity, StaffStartCoordinateListActivity::class.java)
        tapChild(detail.binding.viewPager, 0)
        follow(activity, MediaViewerActivity::class.java)
    }

    @Test
    fun staffDetailShowsStaffAndTheirCoordinatesAndFollows() {
        val activity = start<StaffStartStaffDetailActivity>(StaffStartStaffDetailActivity.createIntent(1, "ミキ"))
        val detail = activity.content<StaffStartStaffDetailFragment>()
        // Waits for both the staff detail and that staff's two coordinates, which come from a
        // type=staff query.
        idleUntil { detail.staffDetail != null && detail.binding.staffCoordinateRecyclerView.adapter!!.itemCount == 2 }
        assertTrue(requested("type=staff", "staff_id=1"))
        detail.binding.staffProfileView.staffFollowButton.performClick()
        idleUntil { detail.isStaffFollowed }
        assertTrue(requested("POST /core/v1/staff_start/staff/1/favorite"))
    }
}
