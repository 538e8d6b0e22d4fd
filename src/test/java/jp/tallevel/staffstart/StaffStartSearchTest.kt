/*
 * Works through the StaffStart search screens as a user would, then checks the search rules
 * directly. The screens and their selectors all read and write the StaffStartSearchState
 * singleton. Selectors change currentCoordinatesCondition, and the search button commits
 * coordinatesCondition or staffCondition, sets shouldUpdateCoordinates and adds to the query
 * history before the screen finishes. The test then sends the committed condition through
 * StaffStartApi itself and checks the query parts the server received and what it returned.
 */
package jp.tallevel.staffstart

import android.app.Activity
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.StaffStartApi
import jp.tallevel.api.repository.core.searchCoordinates
import jp.tallevel.api.repository.core.searchStaff
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam.Categories.CategoryItem
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam.SortType
import jp.tallevel.datamodel.staffstart.Tag
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam
import jp.tallevel.staffstart.ui.search.StaffStartSearchState
import jp.tallevel.staffstart.ui.search.category.StaffStartChildCategorySelectorFragment
import jp.tallevel.staffstart.ui.search.category.StaffStartParentCategorySelectorActivity
import jp.tallevel.staffstart.ui.search.category.StaffStartParentCategorySelectorFragment
import jp.tallevel.staffstart.ui.search.coordinates.StaffStartSearchCoordinatesActivity
import jp.tallevel.staffstart.ui.search.coordinates.StaffStartSearchCoordinatesFragment
import jp.tallevel.staffstart.ui.search.height.StaffStartHeightSelectorActivity
import jp.tallevel.staffstart.ui.search.height.StaffStartHeightSelectorFragment
import jp.tallevel.staffstart.ui.search.selector.StaffStartItemSelectorActivity
import jp.tallevel.staffstart.ui.search.selector.StaffStartItemSelectorFragment
import jp.tallevel.staffstart.ui.search.staff.StaffStartSearchStaffActivity
import jp.tallevel.staffstart.ui.search.staff.StaffStartSearchStaffFragment
import jp.tallevel.staffstart.ui.search.tag.StaffStartTagSelectorActivity
import jp.tallevel.staffstart.ui.search.tag.StaffStartTagSelectorFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/**
 * The search screens and the selectors they open; then the search rules.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StaffStartSearchTest : StaffStartTestBase() {

    /**
     * Read on each use; this singleton carries conditions and history from one screen to the next.
     */
    private val state get() = StaffStartSearchState.getInstance()
    private val api get() = ApiServiceFactory.createServiceFor(StaffStartApi::class.java)

    private fun searchScreen(): Pair<StaffStartSearchCoordinatesActivity, StaffStartSearchCoordinatesFragment> {
        val activity = start<StaffStartSearchCoordinatesActivity>(StaffStartSearchCoordinatesActivity.createIntent())
        val fragment = activity.content<StaffStartSearchCoordinatesFragment>()
        // The search options load asynchronously, and a click before they arrive would have
        // nothing to select.
        idleUntil { fragment.coordinatesSearchDef != null }
        return activity to fragment
    }

    /** Picks the rows of the brand / gender selector the search screen opened, then completes. */
    private fun select(from: Activity, vararg rows: Int) {
        // The selector is the screen the search screen just started; each given row index is
        // tapped before the button confirms the choice.
        val selector = follow(from, StaffStartItemSelectorActivity::class.java).content<StaffStartItemSelectorFragment>()
        rows.forEach { tapChild(selector.binding.recyclerView, it) }
        selector.binding.button.performClick()
    }

    @Test
    fun coordinateSearchWithBrandGenderAndHeightBuildsTheQuery() {
        val (activity, search) = searchScreen()
        search.binding.layoutBrand.performClick()
        select(activity, 0)
        search.binding.layoutGender.performClick()
        select(activity, 0)
        search.binding.layoutHeight.performClick()
        val height = follow(activity, StaffStartHeightSelectorActivity::class.java).content<StaffStartHeightSelectorFragment>()
        height.presenter.onLowerBoundSelected(11)
        // Both bounds now sit at index 0, which the label shows as 140cm.
        height.presenter.onUpperBoundSelected(0)
        // The lower bound follows an upper bound set below it.
        assertEquals("140cm〜140cm", height.binding.currentConditionLabel.text.toString())
        // Index 30 is the upper bound sent below as max_height=170, while the lower bound stays at
        // 140.
        height.presenter.onUpperBoundSelected(30)
        height.binding.button.performClick()
        // Brings the search screen back so that it shows the chosen conditions.
        returnTo(activity)
        assertEquals("INAI BASIC", search.binding.brandContent.text.toString())
        search.binding.edittextKeyword.setText("シャツ")
        search.binding.button.performClick()
        // The search button commits the condition and closes the screen without searching; the
        // flag tells the list to refresh.
        assertTrue(activity.isFinishing && state.shouldUpdateCoordinates)
        // The test sends the committed condition itself, and offset 0 asks for the first page.
        val found = api.searchCoordinates(mapOf("offset" to 0), state.coordinatesCondition).blockingGet().content!!
        assertTrue(requested("brands[]=1", "gender=female", "min_height=140", "max_height=170", "keyword=シャツ"))
        assertEquals(listOf(1L), found.coordinates.map { it.id })
        // Committing a search adds exactly one history entry.
        assertEquals(1, state.getCoordinatesQueryHistory().size)
    }

    @Test
    fun categoryAndTagSelectorsWriteTheCondition() {
        val (activity, search) = searchScreen()
        search.binding.layoutCategory.performClick()
        val categories = follow(activity, StaffStartParentCategorySelectorActivity::class.java)
        tapChild(categories.content<StaffStartParentCategorySelectorFragment>().binding.recyclerView, 0)
        // Tapping the parent row queues a transaction that shows the child list; executing it lets
        // content() find the child fragment.
        categories.supportFragmentManager.executePendingTransactions()
        val child = categories.content<StaffStartChildCategorySelectorFragment>()
        // Row 1 of the child list is the category whose code is shirts.
        tapChild(child.binding.recyclerView, 1)
        child.binding.button.performClick()
        assertEquals(listOf("shirts"), state.currentCoordinatesCondition.category!!.childCategories.map { it.code })
        // Confirming writes the child category into the current condition and closes the category
        // selector.
        assertTrue(categories.isFinishing)

        search.binding.layoutTag.performClick()
        val tags = follow(activity, StaffStartTagSelectorActivity::class.java).content<StaffStartTagSelectorFragment>()
        tags.binding.edittextKeyword.setText("リネン")
        // Typing the keyword narrows the suggestions to a single tag.
        idleUntil { tags.binding.suggestRecyclerView.adapter!!.itemCount == 1 }
        tapChild(tags.binding.suggestRecyclerView, 0)
        tapChild(tags.binding.popularRecyclerView, 0)
        tags.binding.button.performClick()
        // Tags keep the order they were picked in: the suggested tag first, then the popular one.
        assertEquals(listOf(Tag("リネン"), Tag("春コーデ")), state.currentCoordinatesCondition.tags)

        returnTo(activity)
        // The search screen lists the picked tags, each with a leading # and separated by commas.
        assertEquals("#リネン, #春コーデ", search.binding.tagContent.text.toString())
        search.binding.button.performClick()
        val found = api.searchCoordinates(mapOf("offset" to 0), state.coordinatesCondition).blockingGet().content!!
        // A picked child category is sent as categories[] only, with no parent_categories part.
        assertTrue(requested("categories[]=shirts", "tags[]=リネン", "tags[]=春コーデ") && !requested("parent_categories"))
        assertEquals(listOf(1L), found.coordinates.map { it.id })
    }

    @Test
    fun staffSearchWritesTheStaffCondition() {
        val activity = start<StaffStartSearchStaffActivity>(StaffStartSearchStaffActivity.createIntent())
        val search = activity.content<StaffStartSearchStaffFragment>()
        idleUntil { search.staffSearchDef != null }
        search.binding.layoutGender.performClick()
        select(activity, 1)
        returnTo(activity)
        search.binding.button.performClick()
        // Gender row 1 writes male into the staff condition.
        assertEquals(listOf("male"), state.staffCondition.genderType!!.map { it.value })
        val found = api.searchStaff(mapOf("offset" to 0), state.staffCondition).blockingGet().content!!
        assertEquals(listOf("ケンタ"), found.staff.map { it.name })
    }

    @Test
    fun historyKeepsTheNewestWithinTheLimitWithoutSortOrRepeats() {
        // Appends 32 distinct keyword queries, k0 to k31, with the newest last.
        repeat(32) { state.appendCoordinatesQuery(StaffStartCoordinatesQueryParam(keyword = "k$it")) }
        // Adding k31 again, this time with a sort type, returns the history as it stands after the
        // append.
        val history = state.appendCoordinatesQuery(StaffStartCoordinatesQueryParam(sortType = SortType.POPULAR, keyword = "k31"))
        assertEquals(30, history.size)
        // The limit of 30 keeps k31 down to k2 and drops k0 and k1. The repeated k31 is not stored
        // a second time, or the last entry would be k3.
        assertEquals(listOf("k31", "k2"), listOf(history.first().keyword, history.last().keyword))
        // The stored entry has no sort type, even though one was passed.
        assertNull(history.first().sortType)
        assertEquals(history, state.getCoordinatesQueryHistory())
    }

    @Test
    fun selectAllCategoryIsSentAsParent() {
        // A category with no child categories means the whole parent category was chosen.
        val tops = CategoryItem("トップス", "tops", emptyList())
        api.searchCoordinates(mapOf("offset" to 0), StaffStartCoordinatesQueryParam(category = tops)).blockingGet()
        // It must be sent as parent_categories[]; the check looks for categories[] right after ?
        // or & because parent_categories[] itself contains that text.
        assertTrue(requested("parent_categories[]=tops") && !requested("?categories[]") && !requested("&categories[]"))
    }
}
