/*
 * Exercises the stamp card screen against the stub server with a logged-in member. Screens open
 * either through the side menu's intent or, for a deep link, through the module's target-detail
 * intent. Every open waits until the fragment's binding holds a card. A scan is simulated by
 * taking the scanner request, letting ScanActivity produce its result, and delivering that result
 * back with receiveResult. Outcomes are checked in three places: the popup dialog's binding, the
 * visible texts of the activity and its dialogs, and the member's stamps on the server read
 * through server.card(me).
 */
package jp.tallevel.stampcard

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import jp.tallevel.api.repository.core.StampCardApi
import jp.tallevel.api.repository.core.StoreApi
import jp.tallevel.api.repository.core.postStamps
import jp.tallevel.core.databinding.StampcardPopupDialogBinding
import jp.tallevel.core.databinding.StampcardPopupGetCouponDialogBinding
import jp.tallevel.core.toolkit.scan.ScanActivity
import jp.tallevel.datamodel.stampcard.StampCardPopup.Type
import jp.tallevel.service.StampCardLocalNotificationService
import jp.tallevel.stampcard.ui.StampCardFragment
import jp.tallevel.stampcard.ui.popup.StampCardPopupDialog
import jp.tallevel.stampcard.ui.popup.StampCardPopupGetCouponDialog
import jp.tallevel.stampcard.ui.popup.StampCardPopupUsageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import stubs.server.card
import stubs.server.obj
import stubs.server.objs

/** The stamp card jobs, started from the side menu and the stamp deep link, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class StampCardJobsTest : StampStoreTestSupport() {

    /**
     * The member's stamps as the server stores them. Tests read this list to check results and add
     * to it directly to seed history.
     */
    private fun stamps() = objs(server.card(me), "stamps")
    /**
     * Null until the fragment's binding holds a stamp card, which is what open waits on. After
     * that it is the number of stamps shown.
     */
    private fun shown(a: FragmentActivity) = fragment<StampCardFragment>(a).binding.stampcard?.stamps?.size

    private fun open(url: String? = null): FragmentActivity {
        // With no url the screen opens from the side menu. Otherwise the URL goes through the
        // module's target-detail intent, with a bare Activity as context.
        val intent = if (url == null) sideMenu.getStampCardIntent("スタンプカード")
        else StampCardModule.get().getTargetDetailIntent(Activity(), "stampcard", url)!!
        return launch(intent).also { a -> waitFor("card") { shown(a) != null } }
    }

    /** The QR button opens the scanner; what it reads comes back as its result (the camera itself is left out). */
    private fun scan(a: FragmentActivity, text: String) {
        fragment<StampCardFragment>(a).binding.qrScanButton.performClick()
        // The request is kept so the result can be matched to its intent when it is handed back.
        val request = shadowOf(a).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, request.intent.component!!.className)
        // The scanner is built but never set up, so no lifecycle runs. Only finishWithUrl is
        // called, and it fills in the result intent.
        val scanner = Robolectric.buildActivity(ScanActivity::class.java, request.intent).get()
        scanner.finishWithUrl(text)
        // RESULT_OK plus the scanner's result intent reach the card activity as if the scanner had
        // finished.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(scanner).resultIntent)
    }

    private fun popup(a: FragmentActivity): StampcardPopupDialogBinding? =
        fragments(a).filterIsInstance<StampCardPopupDialog>().lastOrNull { it.isAdded }?.let { DataBindingUtil.getBinding(it.requireView()) }

    private fun alert(): AlertDialog {
        idle()
        // Returns the latest dialog of any kind after idling; the cast expects it to be an
        // AlertDialog.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun cardShowsItsStampsHowToUseEmptyStateAndRenewsWhenExpired() {
        // The stamp is posted straight through the API before the screen opens, so the card loads
        // with one stamp.
        api(StampCardApi::class.java).postStamps(1, "STAMP-S001", null, null).blockingGet()
        val a = open()
        assertEquals(1, shown(a))
        // The grid has 10 cells even though only one of them is stamped.
        assertEquals(10, fragment<StampCardFragment>(a).binding.recyclerView.adapter!!.itemCount)
        assertTrue("有効期限：2030年12月31日" in texts(a))

        a.findViewById<android.view.View>(jp.tallevel.core.R.id.how_to_use).performClick()
        idle()
        assertTrue(shows<StampCardPopupUsageDialog>(a))
        assertTrue(texts(a).any { it.startsWith("店頭のQRコードを読み取ると") })

        // Closing the screen drops its card, so the next visit loads it again.
        a.onBackPressed()
        assertTrue(a.isFinishing)
        // Marking the seeded store's card as expired makes the next open meet the expired alert.
        obj(server.seed("stores"), "stamp_card")["stamp_expired"] = true
        val expired = open()
        assertEquals("このスタンプカードは有効期限が切れています", alert().findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // Confirming the alert must send the renew request. The card then shows no stamps and the
        // server's card number becomes 2.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("renewed card") { shown(expired) == 0 }
        assertTrue("POST /core/v1/stamp_cards/1/new" in server.requests)
        assertEquals(2L, server.card(me)["number"])

        // Setting _open to false makes the server report no running card, so a fresh side menu
        // open must show the empty state.
        server.seed("stores")["_open"] = false
        expired.onBackPressed()
        val none = launch(sideMenu.getStampCardIntent("スタンプカード"))
        waitFor("empty state") { "開催中のスタンプカードはありません" in texts(none) }
    }

    @Test
    fun qrScanAndDeepLinkGiveStampsAndTheirPopups() {
        val a = open()
        scan(a, "STAMP-S001")
        waitFor("granted popup") { popup(a) != null }
        assertEquals(Type.STAMP_GRANTED, popup(a)!!.popup!!.type)
        assertEquals(1, shown(a))
        popup(a)!!.closeBtn.performClick()
        idle()
        assertEquals(null, popup(a))

        // The deep link token adds a second stamp to the same card, so 2 are shown.
        val linked = open("inaihc://stampcard?token=STAMP-S002")
        waitFor("deep link stamp") { popup(linked) != null }
        assertEquals(2, shown(linked))
        assertTrue(server.requests.any { it == "POST /core/v1/stamp_cards/1/stamps" })
        // _store records the store behind each token: S001 belongs to store 1 and S002 to store 2.
        assertEquals(listOf(1L, 2L), stamps().map { it["_store"] })
    }

    @Test
    fun storeIsFavouritedFromTheStampPopup() {
        val a = open()
        scan(a, "STAMP-S002")
        waitFor("popup") { popup(a) != null }
        assertEquals("お気に入り店舗に登録", popup(a)!!.storeFavoriteButton.text.toString())
        popup(a)!!.storeFavoriteButton.performClick()
        // The favourite must first reach the member's store list on the server, and only then is
        // the button text expected to flip.
        waitFor("favourited") { 2L in me.fav("stores") }
        waitFor("button turned") { popup(a)!!.storeFavoriteButton.text.toString() == "お気に入り店舗を解除" }
        // a second tap takes the turned state and undoes the favourite
        popup(a)!!.storeFavoriteButton.performClick()
        waitFor("unfavourited") { 2L !in me.fav("stores") }
        waitFor("button turned back") { popup(a)!!.storeFavoriteButton.text.toString() == "お気に入り店舗に登録" }
    }

    @Test
    fun stampIsCancelledAfterTheCardsAlert() {
        api(StampCardApi::class.java).postStamps(1, "STAMP-S001", null, null).blockingGet()
        // cancel=true with the token of the stamp posted above asks to remove that stamp.
        // Confirming the alert removes it on the server and on screen.
        val a = open("inaihc://stampcard?token=STAMP-S001&cancel=true")
        waitFor("cancel alert") { "スタンプを取り消しますか？" in texts(a) }
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("cancelled") { shows(a, "スタンプを取り消しました。") }
        assertEquals(0, shown(a))
        assertTrue(stamps().isEmpty())
    }

    @Test
    fun checkInStampSendsALocalNotification() {
        val store = api(StoreApi::class.java).detectStore(35.6595, 139.7005, 1).blockingGet().content!!
        // The check-in info comes from detectStore at the given coordinates. Sending it must post
        // exactly one notification and store one CHECKIN-S001 stamp.
        StampCardLocalNotificationService.instance.sendLocalNotification(store.stampCardCheckInInfo)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("INAI 渋谷店でチェックインスタンプを獲得しました", shadowOf(notification).contentText.toString())
        assertEquals(listOf("CHECKIN-S001"), stamps().map { it["_token"] })
    }

    // ---- rules ----

    @Test
    fun popupsFollowThePostResultInOrderAndEndWithTheCouponReward() {
        // Four stamps from yesterday: the next one reaches the intermediate goal (5).
        repeat(4) { i -> stamps().add(linkedMapOf("id" to i + 1L, "stamped_at" to StubServer.iso(java.time.Instant.now().minusSeconds(86400)),
            "rotation" to 0, "x_shift" to 0, "y_shift" to 0, "_token" to "STAMP-S003", "_store" to 3L)) }
        val a = open()
        scan(a, "STAMP-S001")
        // Each popup must be closed before the next one appears, and the order follows the post
        // result. After the intermediate goal popup, the coupon reward dialog follows.
        for (type in listOf(Type.STAMP_GRANTED, Type.INTERMEDIATE_GOAL_ACHIEVED)) {
            waitFor("$type") { popup(a)?.popup?.type == type }
            popup(a)!!.closeBtn.performClick()
            idle()
        }
        waitFor("coupon reward") { shows<StampCardPopupGetCouponDialog>(a) }
        val reward = DataBindingUtil.getBinding<StampcardPopupGetCouponDialogBinding>(fragment<StampCardPopupGetCouponDialog>(a).requireView())!!
        assertEquals("中間ゴール達成！", reward.titleTextView.text.toString())
    }

    @Test
    fun tokenErrorsFromTheServerAreShown() {
        val a = open()
        scan(a, "NO-SUCH-TOKEN")
        // The server's message for an unknown token is shown, and no stamp is added.
        waitFor("unknown token") { shows(a, "無効なQRコードです") }
        scan(a, "STAMP-S001")
        waitFor("stamp") { shown(a) == 1 }
        // A second scan of the same token on the same day is refused by the server, so only one
        // stamp stays.
        scan(a, "STAMP-S001")
        waitFor("daily limit") { shows(a, "本日この店舗のスタンプは獲得済みです") }
        assertEquals(1, stamps().size)
    }

    @Test
    fun anUnknownTokenFromTheDeepLinkShowsTheServersMessage() {
        val a = open("inaihc://stampcard?token=NO-SUCH-TOKEN")
        waitFor("unknown token") { shows(a, "無効なQRコードです") }
        assertTrue(stamps().isEmpty())
    }

    @Test
    fun onlyAStampTheServerStillHoldsForTheTokenIsCancelled() {
        api(StampCardApi::class.java).postStamps(1, "STAMP-S001", null, null).blockingGet()
        // Cancel is requested for S002 while the server holds only an S001 stamp, so the server
        // refuses it and the S001 stamp and its count stay.
        val a = open("inaihc://stampcard?token=STAMP-S002&cancel=true")
        waitFor("cancel alert") { "スタンプを取り消しますか？" in texts(a) }
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("refused") { shows(a, "取り消せるスタンプがありません") }
        assertEquals(1, shown(a))
        assertEquals(listOf("STAMP-S001"), stamps().map { it["_token"] })
    }
}
