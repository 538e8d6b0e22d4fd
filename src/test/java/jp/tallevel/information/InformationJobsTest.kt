/*
 * Drives the information screens through Robolectric against the test server's four seeded
 * notices, whose titles are listed in display order. The helpers read the list fragment's
 * RecyclerView and its adapter's titles. They also ask InformationApi for the unread count since
 * the last-updated time held in SharedPreferencesManager. One test pages the list and follows the
 * deep link, one opens the detail from a row and by id, and one checks that showing the list
 * brings the unread count to zero.
 */
package jp.tallevel.information

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import jp.tallevel.api.repository.core.InformationApi
import jp.tallevel.app.ui.MainActivity
import jp.tallevel.core.manager.UriPageMoveManager
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.datamodel.Information
import jp.tallevel.information.ui.detail.kotlin.InformationDetailActivity
import jp.tallevel.information.ui.detail.kotlin.InformationDetailFragment
import jp.tallevel.information.ui.list.kotlin.InformationListActivity
import jp.tallevel.information.ui.list.kotlin.InformationListAdapter
import jp.tallevel.information.ui.list.kotlin.InformationListFragment
import jp.tallevel.stampcard.StampStoreTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The information list and detail, opened from the side menu, the tab module and deep links. */
@RunWith(RobolectricTestRunner::class)
class InformationJobsTest : StampStoreTestSupport() {

    /**
     * The full list in the order the screen must show it; the paging test compares the adapter
     * titles to this whole list, so order matters.
     */
    private val titles = listOf("年末年始の営業時間のお知らせ", "アプリ会員規約改定のお知らせ", "新しいクーポンが届きました", "ポイント付与のお知らせ")

    private fun list(a: FragmentActivity) = fragment<InformationListFragment>(a).binding.listView
    private fun shown(a: FragmentActivity) = (list(a).adapter as InformationListAdapter).items.map(Information::title)
    /**
     * Counts the notices newer than the stored last-updated time, so once the list screen moves
     * that time forward the count drops.
     */
    private fun unread() = api(InformationApi::class.java).getUnreadCount(SharedPreferencesManager.getInstance().informationLastUpdatedAt).blockingGet().content!!.count

    @Test
    fun listIsPagedFromTheSideMenuTheTabAndTheDeepLink() {
        // With four notices and a limit of two, every title appears only after a second request at
        // offset 2.
        server.settings["page_limit"] = 2
        val a = launch(sideMenu.getInformationIndexIntent("お知らせ"))
        waitFor("all pages") { shown(a) == titles }
        assertTrue(server.requests.any { it.startsWith("GET /core/v1/information?") && "offset=2" in it })
        assertTrue(InformationModule.get().getRootFragment() is InformationListFragment)

        // Information is not a bottom tab here, so its deep link opens the list screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
        UriPageMoveManager.openUri(Uri.parse("inaihc://information"), main, true)
        idle()
        // Reads started activities until the shadow returns null, so the list screen is found
        // wherever it falls among them.
        val intents = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        assertTrue(intents.any { it.component?.className == InformationListActivity::class.java.name })
    }

    @Test
    fun detailOpensFromTheListAndFromTheDeepLinkWithItsLinkButton() {
        val a = launch(InformationListActivity.createIntent("お知らせ"))
        waitFor("list") { shown(a).isNotEmpty() }
        // Tapping the first row must open the detail of titles[0].
        list(a).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = next(a)
        waitFor("detail") { titles[0] in texts(detail) }
        // The first information has an image and no url.
        fragment<InformationDetailFragment>(detail).binding.run {
            assertEquals(View.VISIBLE, imageView.visibility)
            assertEquals(View.GONE, detailBtn.visibility)
        }

        // Id "2" names the second notice, so the screen must show titles[1].
        val linked = launch(InformationModule.get().getTargetDetailIntent(Activity(), "information", "2")!!)
        waitFor("detail by id") { titles[1] in texts(linked) }
        assertEquals(InformationDetailActivity::class.java.name, linked.javaClass.name)
        assertEquals(View.VISIBLE, fragment<InformationDetailFragment>(linked).binding.detailBtn.visibility)
        fragment<InformationDetailFragment>(linked).binding.detailBtn.performClick()
        val web = shadowOf(linked).nextStartedActivity!!
        // The url may come as the intent's data or as any extra, so both places are searched.
        assertTrue(web.toUri(0).contains("terms.html") || web.extras!!.keySet().any { web.extras!!.get(it).toString().contains("terms.html") })
    }

    @Test
    fun readingTheListClearsTheUnreadCount() {
        // All four notices start unread.
        assertEquals(4, unread())
        val a = launch(InformationListActivity.createIntent())
        waitFor("list") { shown(a).isNotEmpty() }
        assertEquals(0, unread())
    }
}
