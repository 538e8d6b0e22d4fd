/*
 * Runs the membership and account screens the way the app opens them, mostly from intents built by
 * the application's side-menu or activity locators. MembershipTestSupport helpers handle logging
 * in, launching, waiting, typing and answering dialogs. dialog(BUTTON_POSITIVE) returns the shown
 * message as it answers, so each error or success text is checked and dismissed in one step. Each
 * test ends on the effect as well as the screen: the stub server's member records (points,
 * profile, re-login flag) or the stored preferences (user code, cached card images). The hanako
 * and taro fixtures carry each member's code, PIN and points for typing and for checks.
 */
package jp.tallevel.membership

import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.view.View
import jp.tallevel.app.account.connection.AccountConnectionActivity
import jp.tallevel.app.account.pointmerge.PointMergeActivity
import jp.tallevel.app.account.relogin.ReLoginActivity
import jp.tallevel.app.databinding.AccountConnectionBinding
import jp.tallevel.app.databinding.FragmentPointMergeBinding
import jp.tallevel.app.databinding.FragmentReloginBinding
import jp.tallevel.app.databinding.RestoreBinding
import jp.tallevel.app.ui.MainActivity
import jp.tallevel.app.ui.membership.restore.RestoreActivity
import jp.tallevel.app.web.login.WebLoginActivity
import jp.tallevel.app.web.login.WebLoginFragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.CodePinBinding
import jp.tallevel.core.databinding.MembershipBannersBinding
import jp.tallevel.core.databinding.MembershipCouponNotificationBinding
import jp.tallevel.core.databinding.MembershipInformationBinding
import jp.tallevel.core.databinding.MembershipPointBinding
import jp.tallevel.core.databinding.ProfileBinding
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.manager.UriPageMoveManager
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.membership.ui.DedicatedBarcodeActivity
import jp.tallevel.membership.ui.codepin.CodePinActivity
import jp.tallevel.membership.ui.kotlin.dedicated.DedicatedBarcodeFragment
import jp.tallevel.membership.ui.profile.ProfileActivity
import jp.tallevel.membership.ui.profile.prefecture.PrefectureListActivity
import jp.tallevel.stampcard.StampCardModule
import jp.tallevel.webview.ec.FutureShopRegistrationCompletedEvent
import jp.tallevel.webview.ui.MGReWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiError
import stubs.server.Auth
import stubs.server.Route

/** Each membership and account job, started as the app starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MembershipJobsTest : MembershipTestSupport() {

    @Test
    fun cardTabShowsCardPointsBannersInformationAndRestoresOffline() {
        loginAs(hanako)
        val tab = openTab()
        // The card holder exposes an EAN-13 card view, whose binding holds the id and name fields.
        val card = tab.card().membershipCardEan13.binding
        // Waits until the member code appears in its spaced form.
        waitFor("card") { card.idValue.text.toString() == "1 0 0 0  0 0 0 0  0 0 1 7" }
        assertEquals("花 子", card.nameValue.text.toString())
        val point = tab.item<MembershipPointBinding>()
        // Advances the main looper 2.5 seconds before the point text is read, so any delayed
        // updates of the point view have run.
        idle(2500)
        // The point count is shown with a grouping comma.
        assertEquals("1,250", point.pointNumber.text.toString())
        assertEquals(12, point.progress.progress)
        assertEquals(View.VISIBLE, tab.item<MembershipBannersBinding>().membershipBanner.visibility)
        val notice = tab.item<MembershipCouponNotificationBinding>().availableCouponNotificationBackground.background as LayerDrawable
        // PorterDuffColorFilter is compared by value: the same color and the same mode on the
        // background's first layer.
        assertEquals(PorterDuffColorFilter(Color.parseColor("#C62828"), PorterDuff.Mode.SRC_ATOP), notice.getDrawable(0).colorFilter)
        assertTrue(tab.item<MembershipInformationBinding>().recyclerView.adapter!!.itemCount > 0)
        assertTrue(server.requests.any { it.startsWith("GET /core/v1/membership") })
        // The card and barcode must reach the preferences before the server stops below, because
        // the offline tab can only show what was cached.
        waitFor("card cached") { prefs.barcodeImage != null && prefs.memberCardImageBase64 != null }

        // The spinner is turned on by hand, as a pull would do, so the presenter turning it off
        // marks the end of the refresh.
        tab.binding.swipeRefreshLayout.isRefreshing = true
        // The points change on the server side first, so the new number can only come from a fresh
        // request.
        hanako.points = 1300
        tab.presenter.onRefresh()
        waitFor("refreshed") { !tab.binding.swipeRefreshLayout.isRefreshing }
        idle(2500)
        assertEquals("1,300", point.pointNumber.text.toString())

        // With the server stopped, a newly opened tab has to fall back to the cached card.
        server.stop()
        val offline = openTab().card()
        assertEquals(View.VISIBLE, offline.membershipCardEan13.visibility)
        assertEquals("1 0 0 0  0 0 0 0  0 0 1 7", offline.membershipCardEan13.binding.idValue.text.toString())
    }

    @Test
    fun tapOnCardOpensTheDedicatedBarcode() {
        loginAs(hanako)
        val tab = openTab()
        val card = tab.card().membershipCardEan13
        waitFor("card") { prefs.membersCard != null }
        card.binding.cardImage.performClick()
        // assertStarted hands back the intent the main activity started, which is then launched as
        // the barcode screen.
        val dedicated = launch(DedicatedBarcodeActivity::class.java, assertStarted(main, DedicatedBarcodeActivity::class.java))
        // fragment() throws until the fragment is attached, and runCatching turns that into
        // another try.
        waitFor("barcode screen") { runCatching { fragment<DedicatedBarcodeFragment>(dedicated) }.isSuccess }
        // The barcode screen sets the window to full brightness.
        assertEquals(1f, dedicated.window.attributes.screenBrightness)
    }

    @Test
    fun pointHistoryLinkOpensItsUrlInTheInAppBrowser() {
        loginAs(hanako)
        val tab = openTab()
        val point = tab.item<MembershipPointBinding>()
        // Waits until the account is bound, so the history link has a URL to open.
        waitFor("account") { point.account != null }
        point.pointHistory.performClick()
        assertEquals("http://localhost:18080/pages/point_history.html", assertStarted(main, MGReWebViewActivity::class.java).data.toString())
        // once the membership screen is gone, its point view no longer takes the bus's events
        tab.parentFragmentManager.beginTransaction().remove(tab).commitNow()
        RxEventBus.post(FutureShopRegistrationCompletedEvent())
        assertNotNull(point.account)
    }

    @Test
    fun profileIsReadEditedAndSaved() {
        loginAs(taro)
        // The side-menu locator builds the same intent the menu uses, with the given screen title.
        val intent = MGReBaseApplication.instance.sideMenuLocator.getProfileIntent("プロフィール")
        val screen = launch(ProfileActivity::class.java, intent)
        val profile = fragmentBinding<ProfileBinding>(screen)
        waitFor("profile") { profile.profile != null }
        assertEquals("大阪府", profile.address.text.toString())
        // The loaded profile's gender ticks the male button.
        assertTrue(profile.male.isChecked)

        // Picking female changes only the form; nothing is saved until register is tapped.
        profile.female.performClick()
        profile.address.performClick()
        idle()
        val pick = assertStarted(screen, PrefectureListActivity::class.java)
        val picker = launch(PrefectureListActivity::class.java, pick)
        val list = picker.binding.recyclerView
        // Measures and lays out the list by hand at 1080×4000 px, so that rows up to position 12
        // get view holders. Without a layout, findViewHolderForAdapterPosition finds no holder at
        // all.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Position 12 is the thirteenth row; the assertions below show it stands for 東京都 with
        // prefecture code 13.
        list.findViewHolderForAdapterPosition(12)!!.itemView.performClick()
        assertTrue(picker.isFinishing)
        // Robolectric does not hand one activity's result back to another, so the picker's result
        // code and intent are delivered by hand together with the request intent.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
        assertEquals("東京都", profile.address.text.toString())

        profile.registerButton.performClick()
        assertEquals(ResourceUtils.getString(R.string.account_registered), dialog(BUTTON_POSITIVE))
        // The server's profile now holds the gender and prefecture code chosen on screen.
        assertEquals("female", taro.profile["gender"])
        assertEquals(13, (taro.profile["address"] as Map<*, *>)["prefecture_code"])
        assertTrue(screen.isFinishing)
    }

    @Test
    fun profileFormIgnoresTapsWhileNoProfileHasLoaded() {
        loginAs(taro)
        // Inserted at index 0, ahead of the existing routes, this route answers every
        // authenticated profile read with error 50000.
        server.routes.add(0, Route("GET", "core", "v1/profile", Auth.NEED) { throw ApiError(50000) })
        val screen = launch(ProfileActivity::class.java, MGReBaseApplication.instance.sideMenuLocator.getProfileIntent("プロフィール"))
        val profile = fragmentBinding<ProfileBinding>(screen)
        // Waits for the refused request; the idle that follows lets the screen handle the error.
        waitFor("profile refused") { "GET /core/v1/profile" in server.requests }
        idle()
        profile.female.performClick()
        profile.birthDate.performClick()
        profile.registerButton.performClick()
        idle()
        // None of the taps sent any PATCH request, and the screen stays open.
        assertFalse(server.requests.any { it.startsWith("PATCH") })
        assertFalse(screen.isFinishing)
    }

    @Test
    fun codeAndPinAreShownAndShared() {
        loginAs(hanako)
        val screen = launch(CodePinActivity::class.java, MGReBaseApplication.instance.sideMenuLocator.getCodePinIntent("引き継ぎ"))
        val codePin = fragmentBinding<CodePinBinding>(screen)
        assertTrue(texts(codePin.root).containsAll(listOf("100000000017", "4821")))
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        // Registers one handler for text/plain ACTION_SEND, so the share intent resolves when the
        // send button is tapped.
        shadowOf(screen.packageManager).addResolveInfoForIntent(send, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } })
        codePin.sendbtn.performClick()
        val share = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text puts the code and the PIN on two lines, prefixed with "ID: " and "PIN:
        // ".
        assertEquals("ID: 100000000017\nPIN: 4821", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun loginDeepLinkShowsAlreadyLoggedInOrOpensTheLogin() {
        loginAs(hanako)
        // Assigned to the support class's main, so the later assertStarted(main, …) checks this
        // activity.
        main = launch(MainActivity::class.java, Intent())
        UriPageMoveManager.openUri(Uri.parse("inaihc://login"), main, true)
        assertEquals(ResourceUtils.getString(R.string.login_already_logged_in_message), dialog(BUTTON_POSITIVE))

        AccountManager.getInstance().onLogout()
        // After logging out and starting again as a guest, the same deep link opens the login
        // screen instead of the dialog.
        startAsGuest()
        UriPageMoveManager.openUri(Uri.parse("inaihc://login"), main, true)
        idle()
        assertStarted(main, AccountConnectionActivity::class.java)
    }

    @Test
    fun loginWithIdAndPasswordThenFailureFromTheServer() {
        startAsGuest()
        val screen = launch(AccountConnectionActivity::class.java, MGReBaseApplication.instance.activityLocator.getAccountConnectionIntent(null))
        val form = fragmentBinding<AccountConnectionBinding>(screen)
        // With both fields empty, tapping register only shows the prompt.
        form.registerButton.performClick()
        assertEquals("会員IDとパスワードを入力してください。", dialog(BUTTON_POSITIVE))

        type(form.idEditText, "hanako@example.com"); type(form.passwordEditText, "wrong")
        form.registerButton.performClick()
        // A server error is shown as its code in brackets followed by the message, and the member
        // stays logged out.
        assertEquals("[42200]ログインIDまたはパスワードが正しくありません", dialog(BUTTON_POSITIVE))
        assertFalse(AccountManager.isLoggedIn())

        // Only the password is retyped; the id typed before is kept.
        type(form.passwordEditText, "hanako1234")
        form.registerButton.performClick()
        assertEquals("ログインしました", dialog(BUTTON_POSITIVE))
        assertTrue(AccountManager.isLoggedIn())
        // The member code reaches the preferences after a successful login.
        assertEquals("100000000017", prefs.userCode)

        form.passwordRemainder.performClick()
        assertEquals("http://localhost:18080/pages/password_reminder.html", assertStarted(screen, MGReWebViewActivity::class.java).data.toString())
    }

    @Test
    fun reLoginErrorOpensTheReLoginScreen() {
        loginAs(hanako)
        // The flag is set before the tab opens, so the tab's first requests meet the re-login
        // state on the server.
        hanako.reLoginNeeded = true
        openTab()
        var intent: Intent? = null
        // assertStarted throws until the re-login screen has been started; runCatching turns that
        // into a retry, and the found intent is kept for launching.
        waitFor("re-login screen") { intent = runCatching { assertStarted(main, ReLoginActivity::class.java) }.getOrNull(); intent != null }
        val screen = launch(ReLoginActivity::class.java, intent!!)
        val form = fragmentBinding<FragmentReloginBinding>(screen)
        type(form.idEditText, "hanako@example.com"); type(form.passwordEditText, "hanako1234")
        form.registerButton.performClick()
        assertEquals("ログインしました", dialog(BUTTON_POSITIVE))
        // A successful re-login clears the flag on the server's member record, then opens the main
        // screen.
        assertFalse(hanako.reLoginNeeded)
        assertStarted(screen, MainActivity::class.java)
    }

    @Test
    fun pointMergeAddsTheOtherCardsPoints() {
        loginAs(hanako)
        val screen = launch(PointMergeActivity::class.java, MGReBaseApplication.instance.sideMenuLocator.getPointMergeIntent("ポイント統合"))
        val form = fragmentBinding<FragmentPointMergeBinding>(screen)
        form.registerButton.performClick()
        assertEquals("カード番号とPINを入力してください。", dialog(BUTTON_POSITIVE))
        // Types the other member's card number and PIN.
        type(form.idEditText, taro.code); type(form.pinEditText, taro.pin)
        form.registerButton.performClick()
        assertEquals(ResourceUtils.getString(R.string.point_merge_complete_message), dialog(BUTTON_POSITIVE))
        // Points are checked as a Long on the server's record after the merge.
        assertEquals(1550L, hanako.points)
    }

    @Test
    fun restoreTakesOverAnAccountByCodeAndPin() {
        startAsGuest()
        val screen = launch(RestoreActivity::class.java, MGReBaseApplication.instance.sideMenuLocator.getRestoreIntent(null))
        val form = fragmentBinding<RestoreBinding>(screen)
        form.recoverbtn.performClick()
        assertEquals("引き継ぎコードとPINを入力してください。", dialog(BUTTON_POSITIVE))
        // The wrong PIN "0000" produces the server's not-found error below.
        type(form.idEdit, hanako.code); type(form.pinEdit, "0000")
        idle(1000) // the button takes one tap a second
        form.recoverbtn.performClick()
        assertEquals("[40400]引き継ぎコードまたはPINが正しくありません", dialog(BUTTON_POSITIVE))
        type(form.pinEdit, hanako.pin)
        idle(1000)
        form.recoverbtn.performClick()
        assertEquals(ResourceUtils.getString(R.string.restore_dialog_complete_message), dialog(BUTTON_POSITIVE))
        // The restored member's code replaces the guest's in the preferences.
        assertEquals(hanako.code, prefs.userCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun webLoginAttachesTheCodeThePageHandsBack() {
        startAsGuest()
        val screen = launch(WebLoginActivity::class.java, MGReBaseApplication.instance.activityLocator.webLoginIntent)
        val web = fragment<WebLoginFragment>(screen)
        // The fragment's inner listener is called directly, in place of page loads in a web view.
        val listener = web.MyWebViewListener()
        // Returns false for an ordinary page, so the web view loads it itself.
        assertFalse(listener.onOverrideUriLoading(android.webkit.WebView(screen), "http://localhost:18080/pages/help.html"))
        // A login page URL carrying unique_id and code is taken over (true) and starts the attach.
        // The screen then finishes with RESULT_OK, and the preferences hold the code of the member
        // the server links to that web code.
        assertTrue(listener.onOverrideUriLoading(android.webkit.WebView(screen), "http://localhost:18080/pages/login.html?unique_id=u-1&code=WEB-HANAKO"))
        waitFor("attached") { screen.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(hanako.code, prefs.userCode)
    }

    @Test
    fun moduleThatNeedsALoginShowsTheLoginAlert() {
        // Makes the server report the guest authentication status.
        server.settings["authenticate_status"] = "guest"
        startAsGuest()
        main = launch(MainActivity::class.java, Intent())
        // onTargetUri returns true because the module handles the link by showing the login alert.
        // Answering the alert opens the account connection screen.
        assertTrue(StampCardModule.get().onTargetUri(main, "stampcard", Uri.parse("inaihc://stampcard")))
        assertEquals(ResourceUtils.getString(R.string.login_request_alert_message), dialog(BUTTON_POSITIVE))
        assertStarted(main, AccountConnectionActivity::class.java)
    }
}
