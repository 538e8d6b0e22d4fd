/*
 * Exercises the content screens end to end under Robolectric against the stub server: the brand
 * tab and favourite-brand selection, the news tab with its list tabs, paging and detail, and the
 * item categories, search and detail. Each screen is started from the intent the app itself
 * produced. Helpers log in through the authenticate call, build activities, pump the main looper
 * until a condition holds, and find fragments at any depth of child fragment managers. Started
 * activities are taken from the shadow application one at a time, and the server's request lines
 * (method, path and query) show what each screen asked for. The last tests check how the layout
 * choice follows stored settings.
 */
package jp.tallevel.contents

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.BrandApi
import jp.tallevel.app.account.saveAccount
import jp.tallevel.app.api.repository.AuthenticateApi
import jp.tallevel.app.bottomtabs.CustomBrandModule
import jp.tallevel.app.manager.AppConfigurationsManager
import jp.tallevel.app.ui.MainActivity
import jp.tallevel.brand.ui.container.BrandPageContainerFragment
import jp.tallevel.brand.ui.favorite.FavoriteBrandsActivity
import jp.tallevel.brand.ui.favorite.FavoriteBrandsFragment
import jp.tallevel.brand.ui.page.BrandPageFragment
import jp.tallevel.contents.ui.container.ContentListContainerFragment
import jp.tallevel.contents.ui.container.ContentListFragmentPagerAdapter
import jp.tallevel.contents.ui.detail.ui.kotlin.ContentDetailActivity
import jp.tallevel.contents.ui.detail.ui.kotlin.ContentDetailFragment
import jp.tallevel.contents.ui.list.BaseContentListFragment
import jp.tallevel.contents.ui.list.ContentListFragment
import jp.tallevel.contents.ui.list.ContentListMultiColumnFragment
import jp.tallevel.contents.ui.list.ContentListPictureCardFragment
import jp.tallevel.contents.ui.webview.ContentWebViewPageFragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityMgreAppbarModalBinding
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.manager.UriPageMoveManager
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.core.ui.DataModelListAdapterWithOptionalHeader
import jp.tallevel.datamodel.ItemSummary
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.item.ui.category.ItemCategoryListActivity
import jp.tallevel.item.ui.category.ItemCategoryListFragment
import jp.tallevel.item.ui.category.ItemCategoryListPresenter.ItemCategoryDisplayType
import jp.tallevel.item.ui.category.ItemSearchView
import jp.tallevel.item.ui.childcategory.ItemChildCategoryListActivity
import jp.tallevel.item.ui.itemdetail.ItemDetailActivity
import jp.tallevel.item.ui.searchresults.ItemSearchResultsActivity
import jp.tallevel.testing.AppDriver
import jp.tallevel.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Hosts the brand tab's root fragment in an app-bar modal, as MainActivity hosts a tab. */
class BrandTabHostActivity : FragmentContainerActivity<ActivityMgreAppbarModalBinding>() {
    /**
     * Uses the modal app-bar layout, and the fragment goes into its content view.
     */
    override val viewResourceId = R.layout.activity_mgre_appbar_modal
    override val containerViewResourceId = R.id.content
    override fun setupViews() {}
    /**
     * Takes the brand module's rootFragment, so the screen shown here is the tab's own root
     * screen.
     */
    override fun createFragment(): Fragment = CustomBrandModule.get().rootFragment
}

/**
 * Brand tab and favourite brands, the news tab, its list tabs and detail, the item
 * categories, search results and detail, started as the app starts them against the stand-in
 * server; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class ContentsJobsTest {
    @get:Rule val stub = StubServerRule()
    private val server get() = stub.server

    /**
     * Runs the main looper for 50 ms of its clock, executing the posts due by then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Polls against a 10-second wall-clock limit; each round runs 50 ms of looper time and sleeps
     * 20 ms for background work.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle(); Thread.sleep(20)
        }
    }

    /**
     * Authenticates synchronously against the server and asserts the account was saved, so the
     * screens that follow act for a logged-in user.
     */
    private fun login() = assertTrue(AccountManager.getInstance().saveAccount(
        ApiServiceFactory.createServiceFor(AuthenticateApi::class.java).authenticate().blockingGet().content!!))

    /**
     * Builds and sets up the activity, then idles once so its first posts have run before the test
     * reads its views.
     */
    private fun <A : Activity> start(cls: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(cls, intent).setup().get().also { idle() }

    /**
     * Consumes one started intent and returns null when none remain, so repeated calls walk
     * through the starts in order.
     */
    private fun started(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * Returns the first fragment of type F at any depth and throws NoSuchElementException when
     * none is attached.
     */
    private inline fun <reified F : Fragment> FragmentActivity.fragment(): F = all(supportFragmentManager.fragments).filterIsInstance<F>().first()
    /**
     * Returns the given fragments first, then each one's children recursively, so parents always
     * come before their descendants.
     */
    private fun all(l: List<Fragment>): List<Fragment> = l + l.flatMap { all(it.childFragmentManager.fragments) }

    /**
     * Reads the items of the view with id recycler_view; the cast throws if its adapter is not a
     * DataModelListAdapter.
     */
    private fun items(f: Fragment): List<*> = (f.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as DataModelListAdapter<*, *, *>).items

    /**
     * Request lines start with the method and path, so a prefix selects one endpoint, with or
     * without its query.
     */
    private fun requests(prefix: String) = server.requests.filter { it.startsWith(prefix) }

    /** Main screen with the news tab (the first bottom tab). */
    private fun newsTab(): Pair<MainActivity, ContentListContainerFragment> {
        login()
        AppDriver.saveAppSettings()
        val main = start(MainActivity::class.java, MainActivity.createIntent())
        // Tab fragments attach asynchronously, so the container is looked up only after some
        // fragment exists.
        idleUntil { main.supportFragmentManager.fragments.isNotEmpty() }
        return main to main.fragment()
    }

    /**
     * Finds the ViewPager with id viewPager inside the fragment's view.
     */
    private fun pager(f: Fragment) = f.requireView().findViewById<ViewPager>(R.id.viewPager)

    @Test
    fun brandTabShowsConfiguredPagesAndSettingsButton() {
        login()
        // Saves favourites 1 and 3 through the API, then applies the configuration the save
        // returned; that is what gives the container two pages.
        val saved = ApiServiceFactory.createServiceFor(BrandApi::class.java).save(BrandApi.BrandSaveParameters(listOf(1, 3))).blockingGet()
        AppConfigurationsManager.updateAppConfigurations(saved.content!!.appConfigurations)
        val host = start(BrandTabHostActivity::class.java, Intent())
        val container = host.fragment<BrandPageContainerFragment>()
        assertEquals(2, pager(container).adapter!!.count)
        // The pager creates its pages after layout, so the test waits until a page fragment is
        // attached.
        idleUntil { all(host.supportFragmentManager.fragments).any { it is BrandPageFragment } }
        val page = host.fragment<BrandPageFragment>()
        assertTrue(shadowOf(page.requireView().findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl.contains("brand_basic"))
        container.requireView().findViewById<View>(R.id.settingsBtn).performClick()
        val settings = started()!!
        assertEquals(FavoriteBrandsActivity::class.java.name, settings.component!!.className)
        // The settings button opens the brand list with isFirst false for the intent it built.
        assertFalse(FavoriteBrandsFragment.isFirst(settings))
    }

    @Test
    fun favouriteBrandsFirstRunChooseAndSaveAppliesConfiguration() {
        login()
        // Marks the first-run brand list as pending; this flag is checked again after the activity
        // is destroyed.
        SharedPreferencesManager.getInstance().setFirstBrandListShow(true)
        val controller = Robolectric.buildActivity(FavoriteBrandsActivity::class.java, FavoriteBrandsActivity.createIntent(true)).setup()
        val activity = controller.get()
        val fragment = activity.fragment<FavoriteBrandsFragment>()
        // The server's brand list has three entries.
        idleUntil { items(fragment).size == 3 }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Clicking position 1 selects the brand with id 2, and only that brand.
        assertEquals(listOf(2L), fragment.selectedFavoriteBrands.map { it.id })
        // In this mode the cancel button is visible; the required-selection test expects it gone.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.cancel_button).visibility)
        fragment.requireView().findViewById<View>(R.id.complete_button).performClick()
        idleUntil { activity.isFinishing }
        // Exactly one brands POST was made, and it went to the favourite endpoint.
        assertEquals(listOf("POST /core/v1/brands/favorite"), requests("POST /core/v1/brands"))
        // the configuration the save returned is applied: one brand tab for the chosen brand
        assertEquals(listOf("INAI KIDS"), AppConfigurationsManager.brandTabSetting.map { it.brandPageSetting.brandTab.name })
        // The lifecycle is driven through pause, stop and destroy before the flag is read, and the
        // flag is false by then.
        controller.pause().stop().destroy()
        assertFalse(SharedPreferencesManager.getInstance().isFirstBrandListShow)
    }

    @Test
    fun favouriteBrandsRequiredSelectionAsksForOne() {
        // This server setting makes a brand choice required.
        server.settings["brand_select_required"] = true
        login()
        // Started through the side-menu locator's intent, whose title argument becomes the toolbar
        // title.
        val activity = start(FavoriteBrandsActivity::class.java, MGReBaseApplication.instance.sideMenuLocator.getFavoriteBrandIntent("ブランド"))
        val fragment = activity.fragment<FavoriteBrandsFragment>()
        idleUntil { items(fragment).size == 3 }
        assertEquals("ブランド", activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).title)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.cancel_button).visibility)
        // With nothing selected, completing sends no brands request, and a child fragment appears
        // instead.
        fragment.requireView().findViewById<View>(R.id.complete_button).performClick()
        idle()
        assertTrue(requests("POST /core/v1/brands").isEmpty())
        assertTrue(fragment.childFragmentManager.fragments.isNotEmpty())
    }

    @Test
    fun newsTabContainerTabsAndDeepLinks() {
        val (main, container) = newsTab()
        val adapter = pager(container).adapter as ContentListFragmentPagerAdapter
        // The container shows five tabs, with titles in configuration order.
        assertEquals(listOf("ニュース", "特集", "ルック", "ピックアップ", "公式サイト"), (0 until adapter.count).map { adapter.getPageTitle(it).toString() })
        // tab_id=3 selects pager position 2, because tab ids start at 1 while pager positions
        // start at 0.
        UriPageMoveManager.openUri(Uri.parse("inaihc://news1?tab_id=3"), main)
        idleUntil { pager(container).currentItem == 2 }
        // news_id opens the detail activity and carries the id as a long extra.
        UriPageMoveManager.openUri(Uri.parse("inaihc://news?news_id=2"), main)
        val detail = started()!!
        assertEquals(ContentDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(2L, detail.getLongExtra("news_id", 0))
    }

    @Test
    fun newsListTabsOfEachLayoutWithBannersAndPaging() {
        // A page limit of two makes paging happen with the few news items the stub server has.
        server.settings["page_limit"] = 2
        val (_, container) = newsTab()
        val pager = pager(container)
        val adapter = pager.adapter as ContentListFragmentPagerAdapter
        // The expected fragment class per pager position: one column, two columns, grid, picture
        // card, then a web view.
        val kinds = listOf(ContentListFragment::class.java, ContentListMultiColumnFragment::class.java,
            ContentListMultiColumnFragment::class.java, ContentListPictureCardFragment::class.java, ContentWebViewPageFragment::class.java)
        val columns = mutableListOf<Pair<Boolean, Int>>()
        kinds.forEachIndexed { i, kind ->
            pager.currentItem = i
            idleUntil { adapter.getFragment(i)?.isResumed == true }
            val page = adapter.getFragment(i)!!
            assertEquals(kind, page.javaClass)
            // Records the grid-design flag and span count of the two multi-column pages.
            if (page is ContentListMultiColumnFragment) columns += page.columnSetting.isGridDesign to
                (page.requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager as GridLayoutManager).spanCount
        }
        // two columns vs grid
        assertEquals(listOf(false to 2, true to RuntimeEnvironment.getApplication().resources.getInteger(R.integer.content_list_grid_num_columns)), columns)
        // the web tab loads its page
        assertTrue(shadowOf(adapter.getFragment(4)!!.requireView().findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl.endsWith("/pages/official.html"))
        // each list tab asked for its own tab id, segment "all", from the first page
        (1..4).forEach { tab -> idleUntil { requests("GET /core/v1/news?segment=all&tab_id=$tab&offset=0").isNotEmpty() } }
        // tab 1: banner header; pages of two, the next asked for as the list nears its end
        val first = adapter.getFragment(0) as ContentListFragment
        // Back on the first tab, the test waits for four items: two pages of two.
        pager.currentItem = 0
        idleUntil { first.adapter.items.size == 4 }
        // The two pages arrive in order, ids 1 and 2 first, then 4 and 6.
        assertEquals(listOf(1L, 2L, 4L, 6L), first.adapter.items.map { it.id })
        assertNotNull(first.adapter.headerData)
        // The second page was requested exactly once, at offset 2 (offset 0 plus the page limit of
        // 2).
        assertEquals(1, requests("GET /core/v1/news?segment=all&tab_id=1&offset=2").size)
    }

    @Test
    fun newsDetailFromListTapAndFromDeepLink() {
        val (_, container) = newsTab()
        // The first list tab is cast to the base list fragment to reach its adapter and presenter.
        val list = (pager(container).adapter as ContentListFragmentPagerAdapter).getFragment(0) as BaseContentListFragment<*>
        idleUntil { list.adapter.items.isNotEmpty() }
        val news = list.adapter.items.first { it.id == 1L }
        // Calls the presenter directly instead of tapping a row, and the resulting intent is built
        // into the detail activity.
        list.presenter.onClickNews(news)
        val tap = started()!!
        val activity = start(ContentDetailActivity::class.java, tap)
        val detail = activity.fragment<ContentDetailFragment>()
        // The detail pager for news 1 has two pages.
        assertEquals(2, detail.requireView().findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        val related = detail.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as DataModelListAdapterWithOptionalHeader<*, *, *, *, *>
        // Related items come with a header text, and items 1 and 2 below it.
        assertEquals("紹介アイテム", related.headerData)
        assertEquals(listOf(1L, 2L), related.items.map { (it as ItemSummary).id })
        // A poster tap opens the media viewer, which is checked by its class name string.
        detail.presenter.onClickPoster(1)
        assertEquals("jp.tallevel.app.ui.mediaviewer.MediaViewerActivity", started()!!.component!!.className)
        detail.presenter.onClickRelatedItem(news.items.first())
        assertEquals(ItemDetailActivity::class.java.name, started()!!.component!!.className)
        detail.requireView().findViewById<View>(R.id.detailBtn).performClick()
        // The detail button opens the news item's page by URL.
        assertTrue(started()!!.data.toString().endsWith("/pages/spring_collection.html"))
        // by deep link only the id is known, so the news is fetched
        val linked = start(ContentDetailActivity::class.java, ContentDetailActivity.createIntent(2))
        val byId = linked.fragment<ContentDetailFragment>()
        // The detail fragment's news is null until the fetch completes, so the title is read only
        // afterwards.
        idleUntil { byId.news != null }
        assertEquals("梅田店 リニューアルオープン", byId.requireView().findViewById<TextView>(R.id.redingTitle).text.toString())
    }

    /**
     * Throws on a missing intent or component, which fails the calling test.
     */
    private fun className(i: Intent?) = i!!.component!!.className

    /** Item category list as the app opens it while Item is not a tab: the item deep link's modal. */
    private fun itemCategories(): FragmentActivity {
        val (main, _) = newsTab()
        // While items are not a tab, the item deep link starts the category list activity.
        UriPageMoveManager.openUri(Uri.parse("inaihc://item"), main)
        val intent = started()
        assertEquals("jp.tallevel.item.ui.category.ItemCategoryListActivity", className(intent))
        // The class is loaded by the name in the intent and cast without a check.
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(className(intent)) as Class<FragmentActivity>, intent!!)
    }

    @Test
    fun itemCategoriesWithBannerKeywordAndBarcodeSearch() {
        val activity = itemCategories()
        val fragment = activity.fragment<ItemCategoryListFragment>()
        // The server returns three top categories, and a banner header shows above them.
        idleUntil { items(fragment).size == 3 }
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as DataModelListAdapterWithOptionalHeader<*, *, *, *, *>
        assertNotNull(adapter.headerData)
        val search = activity.findViewById<ItemSearchView>(R.id.item_search_view)
        // Submitting a keyword is consumed and opens the search page with the keyword
        // percent-encoded as q.
        assertTrue(search.textListener!!.onTextSubmitted("シャツ"))
        assertTrue(started()!!.data.toString().endsWith("/pages/item_search.html?q=%E3%82%B7%E3%83%A3%E3%83%84"))
        search.findViewById<View>(R.id.barcode).performClick()
        // The barcode button starts a scan for a result. Its request code is checked, and a result
        // carrying the code under key_result_scan_url is fed back.
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(610, scan.requestCode)
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("key_result_scan_url", "4901234567894"))
        idle()
        // The scanned code reaches the search page as the barcode parameter.
        assertTrue(started()!!.data.toString().endsWith("/pages/item_search.html?barcode=4901234567894"))
    }

    @Test
    fun childCategoriesItemsPagedWithTotalAndItemDetail() {
        // With one item per page, two results take two requests.
        server.settings["page_limit"] = 1
        val activity = itemCategories()
        val fragment = activity.fragment<ItemCategoryListFragment>()
        idleUntil { items(fragment).size == 3 }
        val tops = items(fragment).first() as jp.tallevel.datamodel.ItemCategory
        // Clicking the first top category through the presenter opens its child category list.
        fragment.presenter.onDataClick(tops)
        val childIntent = started()
        assertEquals(ItemChildCategoryListActivity::class.java.name, className(childIntent))
        val child = start(ItemChildCategoryListActivity::class.java, childIntent!!)
        val children = child.fragment<jp.tallevel.item.ui.childcategory.ItemChildCategoryListFragment>()
        assertEquals(listOf("シャツ", "ニット"), items(children).map { (it as jp.tallevel.datamodel.ItemCategory).name })
        children.presenter.onDataClick(items(children).first() as jp.tallevel.datamodel.ItemCategory)
        // A child category opens the search results.
        assertEquals(ItemSearchResultsActivity::class.java.name, className(started()))
        // items of "トップス" by deep link: pages of one (the next asked for near the end), total two
        val main = start(MainActivity::class.java, MainActivity.createIntent())
        // category_id opens search results filtered to that category.
        UriPageMoveManager.openUri(Uri.parse("inaihc://item?category_id=1"), main)
        val results = start(ItemSearchResultsActivity::class.java, started()!!)
        val resultsFragment = results.fragment<jp.tallevel.item.ui.searchresults.ItemSearchResultsFragment>()
        idleUntil { items(resultsFragment).size == 2 }
        assertEquals("2", results.findViewById<TextView>(R.id.num_total).text.toString())
        // Offsets 0 then 1: each page holds one item, and the second request followed the first
        // page.
        assertEquals(listOf("GET /core/v1/items?offset=0&category_id=1", "GET /core/v1/items?offset=1&category_id=1"), requests("GET /core/v1/items?"))
        // tap an item: its detail with images and the online-store link
        resultsFragment.presenter.onDataClick(items(resultsFragment).first() as ItemSummary)
        val detail = start(ItemDetailActivity::class.java, started()!!)
        val detailFragment = detail.fragment<jp.tallevel.item.ui.itemdetail.ItemDetailFragment>()
        // Waits for the item request and for the presenter to stop loading.
        idleUntil { requests("GET /core/v1/items/1").isNotEmpty() && detailFragment.presenter.loading.not() }
        // One more idle lets the image pager bind its adapter before its page count is read.
        idle()
        assertEquals(2, detail.findViewById<ViewPager>(R.id.viewpager).adapter!!.count)
        // The store action opens the item's online page.
        detailFragment.presenter.onClickStore()
        assertTrue(started()!!.data.toString().endsWith("/pages/online_item1.html"))
    }

    @Test
    fun itemDeepLinksAndBarcodeScanEvent() {
        val (main, _) = newsTab()
        // item_id opens the detail of item 3 directly.
        UriPageMoveManager.openUri(Uri.parse("inaihc://item?item_id=3"), main)
        val detail = start(ItemDetailActivity::class.java, started()!!)
        idleUntil { requests("GET /core/v1/items/3").isNotEmpty() }
        assertEquals(3L, (detail.item).id)
        // the barcode host is consumed while items are no tab; as a tab's detail it asks for the scan by event,
        // and the main screen scans and opens the search for the code
        UriPageMoveManager.openUri(Uri.parse("inaihc://itembarcodescan"), main)
        assertEquals(null, started())
        // The item module's target-intent call for the scan host posts the scan event; its return
        // value is not used.
        jp.tallevel.item.ItemModule.get().getTargetDetailIntent(main, "itembarcodescan", "inaihc://itembarcodescan")
        idle()
        // Skips any other for-result starts until the scan activity's, then answers it with a
        // scanned code as in the category test.
        val scan = generateSequence { shadowOf(main).nextStartedActivityForResult }
            .first { it.intent.component?.className == jp.tallevel.core.toolkit.scan.ScanActivity::class.java.name }
        assertEquals(610, scan.requestCode)
        shadowOf(main).receiveResult(scan.intent, android.app.Activity.RESULT_OK, Intent().putExtra("key_result_scan_url", "4901234567894"))
        idle()
        // Data string and extras are joined, so the search URL matches whether it travels as data
        // or as an extra.
        assertTrue(started()!!.let { "${it.dataString} ${it.extras}" }.contains("/pages/item_search.html?barcode=4901234567894"))
    }

    // ---- rules ----

    @Test
    fun itemCategoryDisplayTypeFromSettings() {
        login()
        val prefs = SharedPreferencesManager.getInstance()
        val presenter = jp.tallevel.item.ui.category.ItemCategoryListPresenter(ItemCategoryListFragment())
        // LIST applies while there is no layout setting and no developer choice.
        assertEquals(ItemCategoryDisplayType.LIST, presenter.displayType)
        val config = prefs.appConfigurations!!
        val layout = jp.tallevel.datamodel.TopCategoryLayoutSetting(jp.tallevel.datamodel.TopCategoryLayoutSetting.LayoutType.GRID, null)
        // Writes back a copied configuration with a grid top-category layout; the same presenter
        // then answers GRID, so displayType reads preferences on every access.
        prefs.appConfigurations = config.copy(contentsSetting = config.contentsSetting.copy(
            item = jp.tallevel.datamodel.ItemSetting(jp.tallevel.datamodel.TopCategorySetting(layout))))
        assertEquals(ItemCategoryDisplayType.GRID, presenter.displayType)
        // the developer menu's choice wins
        prefs.debugItemViewType = ItemCategoryDisplayType.PICTURE_CARD
        assertEquals(ItemCategoryDisplayType.PICTURE_CARD, presenter.displayType)
    }

    @Test
    fun multiColumnLayoutChoiceFollowsTabLayout() {
        login()
        val tabs = AppConfigurationsManager.getNewsTabSetting(0)
        assertEquals(listOf(OneColumnListTab::class.java, TwoColumnListTab::class.java, GridListTab::class.java,
            PictureCardListTab::class.java, WebViewTab::class.java), tabs.map { it.javaClass })
        // Both multi-column tabs expose their column settings: two columns without grid design,
        // and the grid tab with grid design.
        val two = (tabs[1] as ContentListMultiColumnTab).columnSetting
        val grid = (tabs[2] as ContentListMultiColumnTab).columnSetting
        assertEquals(2, two.numColumns)
        assertFalse(two.isGridDesign)
        assertTrue(grid.isGridDesign)
        // The grid tab still creates the multi-column fragment; only its column setting differs.
        assertEquals(ContentListMultiColumnFragment::class.java, tabs[2].createFragment().javaClass)
        // Tab ids run from 1 to 5 in pager order, which is why the deep link's tab_id=3 landed on
        // position 2.
        assertEquals(listOf(1, 2, 3, 4, 5), tabs.map { it.newsPageSetting.tabId })
    }
}
