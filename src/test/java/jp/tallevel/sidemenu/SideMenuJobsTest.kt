/*
 * Drives the app end to end under Robolectric against one StubServer shared by every test of the
 * class. Each test first saves an account with authenticate, which sets the server's
 * authenticate_status, and then launches MainActivity or the deep-link entry activity. Started
 * activities are read from the application shadow's queue: drain empties it after a launch, so
 * nextStarted sees only what a later tap or link started, and idleUntil keeps running the main
 * looper until its condition holds. Side-menu rows are tapped through view holders the test builds
 * and binds itself, and confirmation dialogs are answered through their AlertDialogFragment.
 */
package jp.tallevel.sidemenu

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.app.R
import jp.tallevel.app.account.connection.AccountConnectionActivity
import jp.tallevel.app.account.pointmerge.PointMergeActivity
import jp.tallevel.app.account.saveAccount
import jp.tallevel.app.api.repository.AuthenticateApi
import jp.tallevel.app.develop.CustomDevelopActivity
import jp.tallevel.app.service.DeepLinkEntryPointActivity
import jp.tallevel.app.service.MGReNotificationService
import jp.tallevel.app.ui.MainActivity
import jp.tallevel.app.ui.membership.restore.RestoreActivity
import jp.tallevel.brand.ui.favorite.FavoriteBrandsActivity
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.scan.ScanActivity
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.coupon.kotlin.ui.detail.CouponDetailActivity
import jp.tallevel.coupon.kotlin.ui.history.CouponHistoryActivity
import jp.tallevel.information.ui.list.kotlin.InformationListActivity
import jp.tallevel.membership.ui.codepin.CodePinActivity
import jp.tallevel.membership.ui.profile.ProfileActivity
import jp.tallevel.sidemenu.domain.entity.SideMenuHeadline
import jp.tallevel.sidemenu.domain.entity.SideMenuItem
import jp.tallevel.sidemenu.ui.DefaultSideMenuAdapter
import jp.tallevel.stampcard.ui.StampCardActivity
import jp.tallevel.store.ui.favorite.kotlin.FavoriteStoresActivity
import jp.tallevel.store.ui.map.kotlin.StoreMapActivity
import jp.tallevel.testing.AppDriver
import jp.tallevel.version.VersionActivity
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughActivity
import jp.tallevel.webview.ui.MGReWebViewActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.time.Duration

/**
 * Side menu, deep links, push notifications and logout, started as the app starts
 * them against the stand-in server; then the login-alert rule of the side menu.
 */
@RunWith(RobolectricTestRunner::class)
class SideMenuJobsTest {
    companion object {
        /**
         * Started once per class rather than per test, so server-side state such as settings and
         * tokens carries from one test to the next.
         */
        private lateinit var server: StubServer

        @JvmStatic @BeforeClass
        fun startServer() { server = StubServer.start(18080) }

        @JvmStatic @AfterClass
        fun stopServer() = server.stop()
    }

    @After
    fun letRequestsEnd() = AppDriver.letRequestsEnd(server)

    private val app get() = RuntimeEnvironment.getApplication()
    private val couponLink = Uri.parse("inaihc://coupon?coupon_id=1")

    /**
     * Runs every task already due on the main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleUntil(done: () -> Boolean) {
        // The deadline is wall-clock time, 10 s from the call, and it is checked before each poll.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The 20 ms sleep gives background threads time to post their results before the next
            // idle.
            idle(); Thread.sleep(20)
        }
    }

    /**
     * Each call removes the intent it returns from the application's started-activity queue; null
     * means none is waiting.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    private fun nextStarted(): Intent {
        var intent: Intent? = null
        // Keeps the first intent found. That intent is consumed, so a second nextStarted waits for
        // a later start.
        idleUntil { started()?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Discards every started intent left over from a launch, so the next nextStarted sees only
     * what the following action started.
     */
    private fun drain() { while (started() != null) Unit }

    /** The start page's 「はじめる」: v1/authenticate, then the account is saved. */
    private fun authenticate(status: String = "provisional"): String {
        // The server reads this setting to choose the kind of account it returns, provisional by
        // default and a guest with "guest".
        server.settings["authenticate_status"] = status
        val auth = ApiServiceFactory.createServiceFor(AuthenticateApi::class.java).authenticate().blockingGet().content!!
        // Fails the test at once if the account store rejects the saved account.
        assertTrue(AccountManager.getInstance().saveAccount(auth))
        // The returned token is the key for this account's record in server.tokens.
        return auth.authorization.accessToken
    }

    private fun main(intent: Intent = MainActivity.createIntent()) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

    private fun sideMenu(activity: MainActivity): Pair<RecyclerView, DefaultSideMenuAdapter> {
        val rv = activity.findViewById<RecyclerView>(R.id.side_menu_recycler_view)
        // The cast fails if the menu is backed by any other adapter type.
        return rv to rv.adapter as DefaultSideMenuAdapter
    }

    /** Taps the side menu row with [label] through its own view holder. */
    private fun tap(activity: MainActivity, label: String) {
        val (rv, adapter) = sideMenu(activity)
        // Matches only SideMenuItem rows by label; headline rows are skipped.
        val i = adapter.items.indexOfFirst { (it as? SideMenuItem)?.attribute?.label == label }
        // A fresh holder is created and bound for that position, so the click runs the listener
        // the adapter sets when binding, whether or not the RecyclerView has laid that row out.
        val holder = adapter.createViewHolder(rv, adapter.getItemViewType(i))
        adapter.bindViewHolder(holder, i)
        holder.itemView.performClick()
        // Lets work posted by the click, such as an activity start or a dialog, run before the
        // caller checks.
        idle()
    }

    private fun pressPositive(activity: FragmentActivity) {
        // Waits until the dialog fragment has been added, since it may be shown from posted work.
        idleUntil { activity.supportFragmentManager.fragments.any { it is AlertDialogFragment } }
        // last() takes the most recently added dialog fragment when more than one is present.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().last()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The entry point as a VIEW intent or a push tap starts it; the first one shows the splash 2 s. */
    private fun entry(intent: Intent): Intent {
        Robolectric.buildActivity(DeepLinkEntryPointActivity::class.java, intent).setup()
        // Three seconds of looper time outlasts the two-second splash, so the entry activity has
        // forwarded the intent by the time nextStarted looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return nextStarted()
    }

    @Test
    fun sideMenuListsServerSectionsAndOpensEachScreen() {
        authenticate()
        val activity = main()
        val (_, adapter) = sideMenu(activity)
        val headlines = adapter.items.filterIsInstance<SideMenuHeadline>()
        // The fourth headline is empty and is not shown, as the next assertion checks.
        assertEquals(listOf("メニュー", "アカウント", "リンク", ""), headlines.map { it.headline })
        assertEquals(listOf(true, true, true, false), headlines.map { it.isShow })
        val labels = adapter.items.filterIsInstance<SideMenuItem>().map { it.attribute.label }
        assertFalse("カスタムメニュー" in labels) // a custom code the app does not know
        // unread badge from GET v1/information/unread_count
        idleUntil { adapter.items.any { it is SideMenuItem && it.attribute.label == "お知らせ" && it.badgeText != null } }
        // Clears the starts made during launch so that each tap below is matched with the activity
        // it started.
        drain()
        val screens = mapOf(
            "お知らせ" to InformationListActivity::class, "クーポン利用履歴" to CouponHistoryActivity::class,
            "スタンプカード" to StampCardActivity::class, "お気に入り店舗" to FavoriteStoresActivity::class,
            "お気に入りブランド" to FavoriteBrandsActivity::class, "バーコードスキャン" to ScanActivity::class,
            "QRコードスキャン" to ScanActivity::class, "ログイン" to AccountConnectionActivity::class,
            "新規会員登録" to MGReWebViewActivity::class, "プロフィール" to ProfileActivity::class,
            "会員情報の変更" to ProfileActivity::class, "引き継ぎコード" to CodePinActivity::class,
            "引き継ぎ" to RestoreActivity::class, "ポイント統合" to PointMergeActivity::class,
            "よくあるご質問" to MGReWebViewActivity::class, "マイページ" to MGReWebViewActivity::class,
            "会員サイト" to MGReWebViewActivity::class, "バージョン情報" to VersionActivity::class,
            "開発者メニュー" to CustomDevelopActivity::class, "店舗を探す" to StoreMapActivity::class,
        )
        // Each label must start exactly its listed screen; the label is the assertion message, so
        // a failure names the row.
        for ((label, screen) in screens) {
            tap(activity, label)
            assertEquals(label, screen.java.name, nextStarted().component?.className)
        }
        // These rows leave the app, so only the implicit VIEW action is checked.
        for (label in listOf("オンラインストア", "Instagram", "YouTube")) {
            tap(activity, label)
            assertEquals(label, Intent.ACTION_VIEW, nextStarted().action)
        }
        // the coupon item and the deep link item open the coupon tab
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        for (label in listOf("クーポン", "キャンペーン")) {
            // Switches to another tab first, so the assertion proves that the tap itself selected
            // the coupon tab.
            tabs.selectedItemId = R.id.menu_contents
            tap(activity, label)
            assertEquals(label, R.id.menu_coupon, tabs.selectedItemId)
        }
    }

    @Test
    fun guestTapOnLoginAlertItemAsksForLogin() {
        authenticate("guest")
        val activity = main()
        drain()
        tap(activity, "プロフィール")
        // A guest's tap on this row starts nothing by itself and asks first.
        assertNull(started())
        pressPositive(activity)
        // Confirming the dialog takes the guest to the login screen.
        assertEquals(AccountConnectionActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun deepLinkOpensItsScreenAndGuestGoesToWalkthrough() {
        // No account has been saved yet in this test, so the entry activity sends the link to the
        // walkthrough instead of its target.
        assertEquals(WalkThroughActivity::class.java.name, entry(Intent(Intent.ACTION_VIEW, couponLink)).component?.className)
        authenticate()
        // With an account saved, the entry activity forwards the link to MainActivity instead.
        val mainIntent = entry(Intent(Intent.ACTION_VIEW, couponLink))
        assertEquals(MainActivity::class.java.name, mainIntent.component?.className)
        // Launching MainActivity with the forwarded intent is what starts the coupon detail
        // screen.
        main(mainIntent)
        assertEquals(CouponDetailActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun pushShowsNotificationWhoseTapReachesTheTarget() {
        val token = authenticate()
        val service = Robolectric.setupService(MGReNotificationService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(
            "notification_id" to "7", "title" to "クーポン配信", "body" to "新しいクーポン", "uri" to couponLink.toString()
        )).build())
        // This message has no notification_id and posts no notification; single() below proves
        // that by requiring exactly one notification.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf("title" to "not MGRe")).build())
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("クーポン配信", notification.extras.getString(Notification.EXTRA_TITLE))
        // The notification's content intent is replayed into the entry activity, as a tap on it
        // would deliver it.
        val mainIntent = entry(shadowOf(notification.contentIntent).savedIntent)
        // The link reaches MainActivity in this extra.
        assertEquals(couponLink.toString(), mainIntent.getStringExtra("KeyNotificationUrlscheme"))
        main(mainIntent)
        assertEquals(CouponDetailActivity::class.java.name, nextStarted().component?.className)
        // Opening the notification makes the app report id 7 to the server under this account's
        // token.
        idleUntil { 7L in server.tokens[token]!!.notificationLogs } // POST v1/notification_logs
    }

    @Test
    fun eachPushNotificationOpensItsOwnTarget() {
        authenticate()
        val service = Robolectric.setupService(MGReNotificationService::class.java)
        // Two notifications with different ids and targets are posted before either one is opened.
        for ((id, uri) in listOf("7" to couponLink.toString(), "8" to "inaihc://couponhistory")) {
            service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf("notification_id" to id, "uri" to uri)).build())
        }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        for ((id, screen) in listOf(7 to CouponDetailActivity::class, 8 to CouponHistoryActivity::class)) {
            // getNotification(id) finds each one by the notification_id it was posted with, so
            // each must reach its own target and not the last one posted.
            main(entry(shadowOf(notifications.getNotification(id).contentIntent).savedIntent))
            assertEquals(screen.java.name, nextStarted().component?.className)
        }
    }

    @Test
    fun logoutDropsTheServerTokenAndReturnsToWalkthrough() {
        val token = authenticate()
        val activity = main()
        drain()
        // Logout asks for confirmation, and pressPositive gives it.
        tap(activity, "ログアウト")
        pressPositive(activity)
        assertEquals(WalkThroughActivity::class.java.name, nextStarted().component?.className)
        // After logout the server must have dropped the token, and the app must no longer hold an
        // authorized account.
        assertFalse(token in server.tokens)
        assertFalse(AccountManager.isAuthorized())
    }
}
