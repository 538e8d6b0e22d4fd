/*
 * Drives the coupon screens through the same intents and entry points the app uses, relying on
 * CouponTestSupport for launching, finding fragments, waiting, answering dialogs and reading the
 * stub server's records. Each test taps views on a fragment's binding, then waits on view state or
 * on server-side records (requests, favourites, coupon uses) before asserting. Lists are read
 * through the grid adapter's items. Single cells are reached through their data binding after
 * scrolling, because RecyclerView only creates rows near the screen. CouponViewModel is a
 * singleton, so its LiveData observers and multiple-use selection carry across the screens opened
 * within one test.
 */
package jp.tallevel.coupon

import android.app.Activity
import android.content.ClipboardManager
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import jp.tallevel.app.bottomtabs.CustomCouponModule
import jp.tallevel.core.R
import jp.tallevel.core.databinding.CouponMultipleUseCouponCellBinding
import jp.tallevel.core.databinding.GridCouponCellBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.coupon.kotlin.ui.CouponTopActivity
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.coupon.kotlin.ui.barcodeqr.CouponBarcodeQrActivity
import jp.tallevel.coupon.kotlin.ui.barcodeqr.CouponBarcodeQrFragment
import jp.tallevel.coupon.kotlin.ui.container.CouponTabContainerFragment
import jp.tallevel.coupon.kotlin.ui.detail.CouponDetailActivity
import jp.tallevel.coupon.kotlin.ui.detail.CouponDetailFragment
import jp.tallevel.coupon.kotlin.ui.history.CouponHistoryActivity
import jp.tallevel.coupon.kotlin.ui.list.CouponGridAdapter
import jp.tallevel.coupon.kotlin.ui.list.active.CouponActiveGridFragment
import jp.tallevel.coupon.kotlin.ui.list.favorite.CouponFavoriteListFragment
import jp.tallevel.coupon.kotlin.ui.multipleuse.confirm.CouponMultipleUseConfirmActivity
import jp.tallevel.coupon.kotlin.ui.multipleuse.confirm.CouponMultipleUseConfirmFragment
import jp.tallevel.coupon.kotlin.ui.multipleuse.display.CouponMultipleUseDisplayActivity
import jp.tallevel.coupon.kotlin.ui.multipleuse.display.CouponMultipleUseDisplayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.activeCoupons
import java.time.Duration

/** Each coupon job started as the app starts it (side menu, deep link, screen intents), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CouponJobsTest : CouponTestSupport() {

    /**
     * Reads titles from the adapter's items, not from views, so rows that are off screen count
     * too. The cast fails if the grid holds any other adapter.
     */
    private fun titles(grid: RecyclerView) = (grid.adapter as CouponGridAdapter<*>).items.map { it.title }
    /**
     * Scrolls first, then waits until a view holder exists for the row. RecyclerView only creates
     * holders for rows inside the laid-out window; getBinding then returns the binding attached to
     * that item view.
     */
    private fun <B : ViewDataBinding> cell(list: RecyclerView, position: Int): B {
        list.scrollToPosition(position)
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }
    /**
     * indexOf gives -1 for a title that is not listed, and cell then waits on a row that never
     * appears.
     */
    private fun gridCell(grid: RecyclerView, title: String): GridCouponCellBinding = cell(grid, titles(grid).indexOf(title))

    @Test
    fun couponTopPagesTheActiveListAndOpensTheDetail() {
        // With two coupons per page, the second page request starts at offset 2, which the request
        // check below looks for.
        server.settings["page_limit"] = 2
        val top = launch(CouponTopActivity::class.java, CouponTopActivity.createIntent("クーポン"))
        val tabs = fragment<CouponTabContainerFragment>(top).binding.tabs
        assertEquals(listOf("クーポン", "お気に入り"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val grid = fragment<CouponActiveGridFragment>(top).binding.recyclerView
        val all = server.activeCoupons(me).map { it["title"] }
        // Each pass scrolls to the current last row so the grid asks for the next page. The wait
        // ends only when the titles match every active coupon, in server order.
        waitFor("all pages") { grid.scrollToPosition(grid.adapter!!.itemCount - 1); titles(grid) == all }
        assertTrue(server.requests.any { it.startsWith("GET /core/v1/coupons?offset=2") })

        gridCell(grid, "500円OFFクーポン").root.performClick()
        // Only the class of the started intent is checked; the detail activity itself is not
        // launched here.
        assertEquals(CouponDetailActivity::class.java.name, shadowOf(top).nextStartedActivity.component!!.className)
    }

    @Test
    fun favouriteTabFollowsTheGridHeart() {
        val top = launch(CouponTopActivity::class.java, CouponTopActivity.createIntent())
        val grid = fragment<CouponActiveGridFragment>(top).binding.recyclerView
        val favs = fragment<CouponFavoriteListFragment>(top).binding.recyclerView
        // a refresh asked for while a load runs is dropped, so the tap waits for the loads to end
        waitFor("lists") { titles(favs) == listOf("ドリンク1杯無料") && titles(grid).isNotEmpty() && !fragment<CouponFavoriteListFragment>(top).presenter.loading }

        // cells rebound (a scroll, a refresh) keep one set of observers each
        val changes = CouponViewModel.getInstance().changeFavoriteCouponLiveData
        // Reads the size of LiveData's private mObservers map through reflection. LiveData itself
        // only exposes whether it has observers, not how many.
        val observers = { LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(changes).let { it.javaClass.getMethod("size").invoke(it) } }
        val before = observers()
        // Rebinding every cell three times must leave the count unchanged. A leak would grow it by
        // the number of bound cells on each pass.
        repeat(3) { grid.adapter!!.notifyDataSetChanged(); idle() }
        assertEquals(before, observers())

        gridCell(grid, "500円OFFクーポン").favButton.performClick()
        // Waits until the favourite list holds the coupon it showed before plus the one just
        // tapped.
        waitFor("favourite added") { titles(favs).size == 2 }
        // Compared as a set, so the order of the server's favourites does not matter; coupon 2 was
        // the favourite from the start.
        assertEquals(setOf(2L, 1L), me.fav("coupons"))
        // The cell is looked up again because rebinding can put a different binding behind the
        // row.
        assertTrue(gridCell(grid, "500円OFFクーポン").favButton.isSelected)
    }

    @Test
    fun deepLinkOpensTheDetailThatCopiesTheCodeAndFavourites() {
        // Builds the intent that a "coupon" deep link with id "1" yields; the bare Activity()
        // serves only as a context. The `!!` fails the test if the module returns no intent for
        // that target.
        val intent = CustomCouponModule.getTargetDetailIntent(Activity(), "coupon", "1")!!
        val detail = launch(CouponDetailActivity::class.java, intent)
        waitFor("detail") { "500円OFFクーポン" in texts(detail) }
        val view = fragment<CouponDetailFragment>(detail).binding

        view.couponCodeCopyButton.performClick()
        // Reading the clipboard's primary clip shows what the copy button stored; a toast confirms
        // the copy.
        val clip = detail.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals("SPRING500", clip.getItemAt(0).text.toString())
        assertEquals("クーポンコードをコピーしました", ShadowToast.getTextOfLatestToast())

        view.favButton.performClick()
        // Waits for both the server's favourite set and the button's selected state.
        waitFor("favourite") { 1L in me.fav("coupons") && view.favButton.isSelected }
    }

    @Test
    fun usingACouponAsksShowsTheMessageAndFillsTheHistory() {
        loginAs("taro@example.com")
        val detail = launch(CouponDetailActivity::class.java, CouponDetailActivity.createIntent(4L))
        val view = fragment<CouponDetailFragment>(detail).binding
        // The tap is made only once the coupon has loaded and the use button has become enabled.
        waitFor("detail") { view.coupon != null && view.useButton.isEnabled }
        view.useButton.performClick()
        // Confirming this dialog sends the use request. The server's record for coupon 4 is
        // awaited before the completion dialog is dismissed, and dismissing it finishes the detail
        // screen.
        dialog("このクーポンを利用しますか？", BUTTON_POSITIVE)
        waitFor("used") { me.couponUses[4L].orEmpty().isNotEmpty() }
        dialog("クーポンを利用しました", BUTTON_POSITIVE)
        assertTrue(detail.isFinishing)

        val history = launch(CouponHistoryActivity::class.java, CouponHistoryActivity.createIntent())
        // The history screen lists the coupon just used.
        waitFor("history") { "毎日使える5%OFF" in texts(history) }
    }

    @Test
    fun barcodeScreenCountsDownAndUsesTheCoupon() {
        val bar = launch(CouponBarcodeQrActivity::class.java, CouponBarcodeQrActivity.createIntent(coupon(3), true))
        val view = fragment<CouponBarcodeQrFragment>(bar).binding
        val start = view.countDownTextview.text.toString()
        // The countdown starts at five minutes, and a second may already have passed by the time
        // it is read.
        assertTrue(start, start in setOf("05:00", "04:59"))
        // Advancing the main looper by 60 seconds runs the timer's posted ticks. Either start
        // loses one minute (05:00 to 04:00, 04:59 to 03:59), and 03:58 allows one extra tick at a
        // second boundary.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertTrue(view.countDownTextview.text.toString() in setOf("04:00", "03:59", "03:58"))

        view.useButton.performClick()
        dialog("このクーポンを利用しますか？", BUTTON_POSITIVE)
        waitFor("used") { me.couponUses[3L].orEmpty().isNotEmpty() }
        dialog("クーポンを利用しました", BUTTON_POSITIVE)
        // The barcode screen reports RESULT_OK once the completion dialog is dismissed.
        assertEquals(Activity.RESULT_OK, shadowOf(bar).resultCode)
    }

    @Test
    fun multipleUseChoosesConfirmsRemovesOneAndUsesTheRest() {
        val top = launch(CouponTopActivity::class.java, CouponTopActivity.createIntent())
        val grid = fragment<CouponActiveGridFragment>(top).binding.recyclerView
        waitFor("list") { titles(grid).isNotEmpty() }
        for (t in listOf("500円OFFクーポン", "週末限定 10%OFF")) gridCell(grid, t).multipleUseButton.performClick()
        // Lets the shared view model publish the button text before it is read.
        idle()
        val button = fragment<CouponTabContainerFragment>(top).binding.useMultipleButton
        // The count of 2 follows from the two cells tapped above.
        assertEquals("2枚のクーポンをまとめて利用する", button.text.toString())
        button.performClick()

        // Launches the confirm screen from the very intent the top screen started, so whatever the
        // top screen put into it carries over.
        val confirm = launch(CouponMultipleUseConfirmActivity::class.java, shadowOf(top).nextStartedActivity)
        val confirmed = fragment<CouponMultipleUseConfirmFragment>(confirm).binding.recyclerView
        waitFor("confirmed") { confirmed.scrollToPosition(1); "週末限定 10%OFF" in texts(confirm) } // the second cell lies below the screen
        assertTrue(server.requests.contains("POST /core/v1/coupons/multiple_use/confirm"))
        fragment<CouponMultipleUseConfirmFragment>(confirm).binding.useButton.performClick()

        val display = launch(CouponMultipleUseDisplayActivity::class.java, shadowOf(confirm).nextStartedActivity)
        val view = fragment<CouponMultipleUseDisplayFragment>(display).binding
        // Waits for a text containing the member's code and for the first coupon's title.
        waitFor("display") { texts(display).any { me.code in it } && "500円OFFクーポン" in texts(display) }
        // The cell at position 1 is the 500円OFF coupon, as the assertion after the dialog shows.
        cell<CouponMultipleUseCouponCellBinding>(view.recyclerView, 1).cancelButton.performClick()
        dialog("まとめて利用をやめますか？", BUTTON_POSITIVE)
        assertTrue("500円OFFクーポン" !in texts(display))
        view.completeButton.performClick()
        dialog(ResourceUtils.getString(R.string.coupon_multiple_use_consume_message), BUTTON_POSITIVE)
        waitFor("used") { me.couponUses[7L].orEmpty().isNotEmpty() }
        // The coupon removed before completing has no use record at all, not even an empty list.
        assertNull(me.couponUses[1L])
        // After the use, the shared view model's button text returns to null, so the selection
        // does not leak into later screens.
        waitFor("selection reset") { CouponViewModel.getInstance().multipleUseButtonText.value == null }
    }
}
