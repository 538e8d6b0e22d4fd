/*
 * Exercises the store screens against the stub server with a logged-in member. It covers the map
 * list with and without a device location, prefecture and text search with paging, the store
 * detail, and the favourite stores list. Lists are read through their adapters and through the
 * view holders RecyclerView has laid out. Store names are picked out of the row texts by their
 * shared prefix. Outgoing intents, such as dialing or a map route, are made resolvable by
 * registering a handler with the package manager, so taps reach startActivity and can be checked.
 */
package jp.tallevel.store

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import jp.tallevel.app.ui.mediaviewer.MediaViewerActivity
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StoreLocationCellBinding
import jp.tallevel.datamodel.PrefectureImpl
import jp.tallevel.datamodel.StoreLocationWithDistance
import jp.tallevel.staffstart.ui.list.staff.StaffStartStaffListActivity
import jp.tallevel.stampcard.StampStoreTestSupport
import jp.tallevel.store.ui.detail.kotlin.StoreDetailActivity
import jp.tallevel.store.ui.detail.kotlin.StoreDetailFragment
import jp.tallevel.store.ui.favorite.kotlin.FavoriteStoresFragment
import jp.tallevel.store.ui.map.kotlin.StoreLocationListAdapter
import jp.tallevel.store.ui.map.kotlin.StoreMapActivity
import jp.tallevel.store.ui.map.kotlin.StoreMapFragment
import jp.tallevel.store.ui.search.StoreAreaListFragment
import jp.tallevel.store.ui.search.kotlin.StoreSearchActivity
import jp.tallevel.store.ui.search.kotlin.StoreSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.distance

/** The store map, search, detail and favourite stores, opened as the side menu and other screens open them. */
@RunWith(RobolectricTestRunner::class)
class StoreJobsTest : StampStoreTestSupport() {

    private val app get() = RuntimeEnvironment.getApplication()
    private fun mapList(a: FragmentActivity) = fragment<StoreMapFragment>(a).binding.recyclerView
    /**
     * Null until the adapter has stores, which the waits rely on.
     */
    private fun mapStores(a: FragmentActivity) = (mapList(a).adapter as StoreLocationListAdapter).stores
    /**
     * Only positions that have a laid-out view holder are returned, so the result can be shorter
     * than itemCount.
     */
    private fun rows(list: RecyclerView) = (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) }
    /**
     * Rows without a data binding are skipped. Of the remaining texts, only those with the store
     * name prefix are kept.
     */
    private fun storeNames(list: RecyclerView) = rows(list).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it.itemView) }
        .flatMap { texts(it.root) }.filter { it.startsWith("INAI") }

    /** Lets an intent the app starts resolve, as an installed app would. */
    private fun handled(intent: Intent) = shadowOf(app.packageManager).addResolveInfoForIntent(intent,
        ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "other.app"; name = "Other" } })

    @Test
    fun mapListsStoresPlainWithoutLocationAndOpensTheAreaDrawer() {
        val a = launch(StoreMapActivity.createIntent(attribute = "店舗一覧")) as StoreMapActivity
        waitFor("plain list") { mapStores(a)?.size == 5 }
        // Without the location permission, every entry is plain and none carries a distance.
        assertTrue(mapStores(a)!!.none { it is StoreLocationWithDistance })
        assertTrue("GET /core/v1/stores/location_search" in server.requests)
        assertEquals("店舗一覧", a.binding.toolbar.title)

        // Menu item id 0 opens the area drawer on the end side.
        a.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(0, 0)
        repeat(20) { idle(); a.binding.mainDrawer.computeScroll() } // the drawer slides in as frames are drawn
        assertTrue(a.binding.mainDrawer.isDrawerVisible(GravityCompat.END))
        val areas = fragment<StoreAreaListFragment>(a).binding.recyclerView
        waitFor("prefectures") { areas.adapter!!.itemCount == 5 }
        // Tapping the row at position 1 of the prefecture list must start the store search
        // activity.
        rows(areas)[1].itemView.performClick()
        val search = shadowOf(a).nextStartedActivity
        assertEquals(StoreSearchActivity::class.java.name, search.component!!.className)
    }

    @Test
    fun mapListsStoresByDistanceFromTheDeviceWithMetresAndKilometres() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(true)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The device is placed near the first store, so that store sorts first by distance.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.6600; longitude = 139.7005 })
        val a = launch(StoreMapActivity.createIntent(null))
        waitFor("distance list") { mapStores(a)?.firstOrNull() is StoreLocationWithDistance }
        assertTrue(server.requests.any { it.startsWith("GET /core/v1/stores/location_search?lat=35.66") })
        val stores = mapStores(a)!!.map { it as StoreLocationWithDistance }
        assertEquals(stores.sortedBy { it.distance }, stores)
        assertEquals(listOf("INAI 渋谷店", "INAI 新宿店"), stores.take(2).map { it.name })

        val texts = rows(mapList(a)).map { DataBindingUtil.getBinding<StoreLocationCellBinding>(it.itemView)!!.distance.text.toString() }
        // Expected values come from the same distance function the server uses. These points are
        // 0.0005 degrees of latitude apart, roughly 55 m, which is under 1000, so the row shows
        // whole metres.
        val metres = distance(35.6600, 139.7005, 35.6595, 139.7005)
        assertEquals("${metres}m", texts[0])
        // The second store is about 0.031 degrees north, roughly 3.4 km away. Its row shows the
        // distance in km with one decimal, formatted in the JAPAN locale.
        assertEquals(String.format(java.util.Locale.JAPAN, "%.1fkm", distance(35.6600, 139.7005, 35.6909, 139.7003) / 1000.0), texts[1])
        assertTrue(metres < 1000)
    }

    @Test
    fun searchByPrefectureAndByTextIsPaged() {
        // A page limit of 1 forces a second request with offset=1 before both Tokyo stores are
        // listed.
        server.settings["page_limit"] = 1
        val tokyo = launch(StoreSearchActivity.createIntent(PrefectureImpl("東京都", 13)))
        val list = fragment<StoreSearchFragment>(tokyo).binding.recyclerView
        waitFor("tokyo stores") { storeNames(list) == listOf("INAI 渋谷店", "INAI 新宿店") }
        assertTrue(server.requests.any { it.startsWith("GET /core/v1/stores/search?q=&prefecture_code=13&offset=1") })
        assertEquals("東京都", (tokyo.findViewById<Toolbar>(R.id.toolbar)).title)
        assertTrue("東京都" in texts(tokyo))

        val umeda = launch(StoreSearchActivity.createIntent("梅田"))
        val found = fragment<StoreSearchFragment>(umeda).binding.recyclerView
        waitFor("text search") { storeNames(found) == listOf("INAI 梅田店") }
        // Tapping the row at position 1 must start the store detail activity.
        rows(found)[1].itemView.performClick()
        assertEquals(StoreDetailActivity::class.java.name, shadowOf(umeda).nextStartedActivity.component!!.className)
    }

    @Test
    fun detailShowsTheStoreAndFavouritesCallsRoutesAndOpensStaffAndImages() {
        val a = launch(StoreDetailActivity.createIntent(1))
        val binding = fragment<StoreDetailFragment>(a).binding
        waitFor("store") { "TEL : 03-1234-5678" in texts(a) }
        assertTrue("INAI 渋谷店" in texts(a))
        assertEquals(2, binding.storeStaffRecyclerView.adapter!!.itemCount)

        // The member begins with store 1 favourited, so the button first offers removal, and one
        // tap empties the list.
        assertEquals("お気に入り解除", binding.favoriteButton.text.toString())
        binding.favoriteButton.performClick()
        waitFor("unfavourited") { binding.favoriteButton.text.toString() == "お気に入り登録" }
        assertTrue(me.fav("stores").isEmpty())

        val dial = Intent(Intent.ACTION_DIAL, Uri.parse("tel:03-1234-5678")).also { handled(it) }
        binding.shopPhoneButton.performClick()
        assertEquals(dial.data, shadowOf(a).nextStartedActivity.data)
        // The route intent's destination carries the store's coordinates, and only that parameter
        // is compared.
        handled(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=35.6595,139.7005")))
        binding.shopMapButton.performClick()
        assertEquals("35.6595,139.7005", shadowOf(a).nextStartedActivity.data!!.getQueryParameter("destination"))

        binding.staffReadMoreLabel.performClick()
        assertEquals(StaffStartStaffListActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // Tapping the first image page must open the media viewer.
        binding.viewPager.getChildAt(0).performClick()
        assertEquals(MediaViewerActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun favouriteStoresAreListedAndSeveralRemovedInEditMode() {
        // Stores 2 and 3 are added to the favourite already held, giving three rows.
        me.fav("stores") += listOf(2L, 3L)
        val a = launch(sideMenu.getFavoriteStoreListIntent("お気に入り店舗"))
        val list = fragment<FavoriteStoresFragment>(a).binding.recyclerView
        waitFor("favourites") { list.adapter!!.itemCount == 3 && rows(list).size == 3 }
        val header = a.findViewById<TextView>(R.id.button)
        assertEquals("編集", header.text.toString())
        // The first header tap enters edit mode and changes the label. In that mode, tapping a row
        // selects it.
        header.performClick()
        idle()
        assertEquals("削除", header.text.toString())
        rows(list)[0].itemView.performClick()
        rows(list)[1].itemView.performClick()
        idle()
        // A second header tap removes the two selected stores, leaving store 3, and the label
        // returns to its first text.
        header.performClick()
        waitFor("removed") { list.adapter!!.itemCount == 1 }
        assertEquals(setOf(3L), me.fav("stores"))
        assertEquals("編集", header.text.toString())
    }
}
