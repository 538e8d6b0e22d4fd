/*
 * Opens MGReWebViewActivity on pages served by the stub server, then calls the web view's clients,
 * download listener and JavaScript bridge directly through Robolectric's ShadowWebView, since no
 * page script runs there. Activities started anywhere are read from the application's queue one at
 * a time with started(), so tests drop or drain earlier entries before checking the one they care
 * about. Work on Rx io threads finishes on the main looper, which idleUntil keeps running under a
 * ten-second limit. The last two tests call the SSO, navigation-type, bridge-parsing and
 * FutureShopSso rules directly, with no screen.
 */
package jp.tallevel.webview

import android.app.Activity
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import android.view.View
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.ItemApi
import jp.tallevel.app.R
import jp.tallevel.app.account.saveAccount
import jp.tallevel.app.api.repository.AuthenticateApi
import jp.tallevel.app.develop.CustomDevelopActivity
import jp.tallevel.app.develop.bottoms.BottomTabsUtils
import jp.tallevel.app.event.DeeplinkEvent
import jp.tallevel.app.ui.mediaviewer.MediaViewPagerAdapter
import jp.tallevel.app.ui.mediaviewer.MediaViewerActivity
import jp.tallevel.app.ui.videoplayer.VideoPlayerActivity
import jp.tallevel.app.web.FaceWebViewListener
import jp.tallevel.app.webviewtab.DemoWebViewModule
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.manager.UriPageMoveManager
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.scan.ScanActivity
import jp.tallevel.core.toolkit.scan.ScanContract
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.datamodel.AccountStatus
import jp.tallevel.datamodel.AuthAccount
import jp.tallevel.item.ui.itemdetail.ItemDetailMediaVieweeModel
import jp.tallevel.webview.datamodel.MGReCookie
import jp.tallevel.webview.datamodel.MGReSso
import jp.tallevel.webview.datamodel.ec.FutureShopSecret
import jp.tallevel.webview.datamodel.ec.FutureShopSso
import jp.tallevel.webview.ec.FutureShopWebViewListener
import jp.tallevel.webview.ec.MGReAmazonPayWebViewListener
import jp.tallevel.webview.ec.unisize.MGReUnisizeWebViewActivity
import jp.tallevel.webview.ui.MGReWebViewActivity
import jp.tallevel.webview.ui.base.MGReDefaultJsWebViewListener
import jp.tallevel.webview.ui.base.MGReWebviewInterface
import com.google.android.gms.vision.barcode.Barcode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import jp.tallevel.testing.StubServerRule
import java.net.URL

/**
 * In-app browser, web bridges, media viewer, scan, version and developer screens,
 * started as the app starts them, against the stand-in server; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewJobsTest {
    @get:Rule
    val stub = StubServerRule()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every stub page is served under this base, on port 18080 of localhost.
     */
    private val base = "http://localhost:18080/pages/"

    /**
     * Runs only the tasks already due on the main looper, without advancing its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (work on Rx io threads ends on the main thread). */
    private fun idleUntil(done: () -> Boolean) {
        // A wall-clock limit of ten seconds; check throws IllegalStateException with "timed out"
        // once it passes.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // The short sleep gives io threads time to post their results back before the next
            // idle.
            idle(); Thread.sleep(20)
        }
    }

    /**
     * Builds the intent the app's own createIntent makes and sets the activity up through resume.
     * It then idles so the first load runs, and returns the activity with its web view.
     */
    private fun browser(url: String, type: MGReWebViewNavigationType? = null): Pair<MGReWebViewActivity, WebView> {
        val intent = MGReWebViewActivity.createIntent(Uri.parse(url), navigationType = type)
        val activity = Robolectric.buildActivity(MGReWebViewActivity::class.java, intent).setup().get()
        idle()
        return activity to activity.findViewById(R.id.web_view)
    }

    /**
     * A request for the main frame with a gesture, method GET and no headers; only the URL varies
     * between calls.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Each call removes the next started intent from the application's shadow. generateSequence {
     * started() }.last() therefore drains the queue and keeps the newest, and a bare call drops
     * one entry.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    private fun pressOk(activity: FragmentActivity) {
        idleUntil { activity.supportFragmentManager.fragments.any { it is AlertDialogFragment } }
        // Takes the last AlertDialogFragment, the one added most recently, and presses its
        // positive button.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().last()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun login() {
        // Fetches registration_complete.html from the stub server and cuts out the quoted string
        // after "content: " up to `")});`. Group 1 keeps the quotes, so it drops straight into the
        // message below as a JSON string value.
        val json = URL(base + "registration_complete.html").readText()
            .let { Regex("content: (\".*\")\\}\\)\\);").find(it)!!.groupValues[1] }
        val (activity, web) = browser(base + "registration.html")
        // Posts the same message shape a page would: name authenticate, with the content string.
        bridge(web).postMessage("""{"name":"authenticate","content":$json}""")
        pressOk(activity)
        assertTrue(AccountManager.isAuthorized())
    }

    /** The walkthrough's "start" (POST v1/authenticate). */
    private fun guest() {
        // Creates a guest account through the authenticate endpoint, blocking on the test thread,
        // and saves it.
        AccountManager.getInstance().saveAccount(ApiServiceFactory.createServiceFor(AuthenticateApi::class.java).authenticate().blockingGet().content!!)
    }

    /** A real web view answers getHandler with its view's own handler; Robolectric's provider answers null. */
    @Implements(WebView::class)
    class HandlerWebViewShadow : ShadowWebView() {
        /**
         * RealObject gives the WebView that this shadow wraps.
         */
        @field:RealObject private lateinit var view: WebView
        /**
         * Returns null while the web view has no View parent.
         */
        @Implementation fun getHandler(): Handler? = (view.parent as? View)?.handler
    }

    /**
     * The bridge is the object registered under MGReWebviewInterface.TAG; the cast fails if
     * something else is there.
     */
    private fun bridge(web: WebView) = shadowOf(web).getJavascriptInterface(MGReWebviewInterface.TAG) as MGReWebviewInterface

    @Test
    fun inAppBrowserSsoMenusErrorAndRouting() {
        val url = base + "help.html"
        val (activity, web) = browser(url)
        val shadow = shadowOf(web)
        assertEquals(url, shadow.lastLoadedUrl)
        // Every load carries the x-os header set to android.
        assertEquals("android", shadow.lastAdditionalHttpHeaders["x-os"])
        assertNotNull(activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.front))
        val client = shadow.webViewClient
        // basic auth from res/raw/webview_domain_setting.json
        var proceeded: String? = null
        client.onReceivedHttpAuthRequest(web, object : HttpAuthHandler() {
            // Records the user and password joined by a colon, so one string holds both answers.
            override fun proceed(user: String, password: String) { proceeded = "$user:$password" }
        }, "localhost", "realm")
        // The credentials come from the basic-auth entry for localhost.
        assertEquals("inaihc:inaihc-basic", proceeded)
        // error page, then pull to refresh loads again
        client.onReceivedError(web, request(url), object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_TIMEOUT
            override fun getDescription() = "timeout"
        })
        // The error recorded by onReceivedError is shown once the page finishes.
        client.onPageFinished(web, url)
        val errorLayout = activity.findViewById<SwipeRefreshLayout>(R.id.error_layout)
        assertEquals(View.VISIBLE, errorLayout.visibility)
        // Loading about:blank first means the check below can only pass if the refresh reloads the
        // original URL.
        web.loadUrl("about:blank")
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(errorLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(url, shadow.lastLoadedUrl)
        // routing: LINE and the system-browser list leave the web view, Custom Tabs list opens a tab
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://line.me/R/ti/p/@inaihc")))
        assertEquals(Uri.parse("https://line.me/R/ti/p/@inaihc"), started()!!.data)
        // A page on the stub domain stays in the web view.
        assertFalse(client.shouldOverrideUrlLoading(web, request(base + "terms.html")))
        // reload navigation shows the reload menu
        val (reloading, _) = browser(url, MGReWebViewNavigationType.RELOAD_NAVIGATION)
        assertNotNull(reloading.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.reload))
        // This listed site is opened as a Custom Tabs intent, recognised by its session extra.
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://twitter.com/inaihc")))
        assertTrue(started()!!.hasExtra("android.support.customtabs.extra.SESSION"))
    }

    @Test
    fun webViewDeepLinkOpensAllowedDomainsOnly() {
        val (activity, _) = browser(base + "help.html")
        // Drops one queued start, so the next check sees only the deep link's intent.
        started()
        val key = app.getString(R.string.webview_deeplink_url_parameter_key)
        val open = { url: String -> UriPageMoveManager.openUri(Uri.parse("inaihc://webview?$key=" + Uri.encode(url)), activity) }
        open(base + "flyer.html")
        assertEquals(Uri.parse(base + "flyer.html"), started()!!.data)
        // For a domain outside the allowed list, nothing is started and an alert is shown instead.
        open("https://evil.example/")
        idle()
        assertNull(started())
        assertTrue(activity.supportFragmentManager.fragments.any { it is AlertDialogFragment })
    }

    @Test
    fun bridgeAuthenticatesAndGoesToMainThenLogoutAndCloseHooks() {
        login()
        // The bridge login ends by starting the main screen; draining the queue and taking the
        // last entry finds it.
        assertEquals("jp.tallevel.app.ui.MainActivity", generateSequence { started() }.last().component!!.className)
        // update account message: dialog then main
        val (activity, web) = browser(base + "mypage.html")
        // A malformed message is posted first; the updateAccount message after it still produces
        // its dialog.
        bridge(web).postMessage("not json")
        bridge(web).postMessage("""{"name":"updateAccount"}""")
        pressOk(activity)
        assertEquals("jp.tallevel.app.ui.MainActivity", started()!!.component!!.className)
        // close_window asks first, logout leaves for the walkthrough
        val (closing, web1) = browser(base + "mypage.html")
        // A close URL with a message is taken over, and the activity stays open until the confirm
        // dialog's OK.
        assertTrue(shadowOf(web1).webViewClient.shouldOverrideUrlLoading(web1, request("inaihc-webview://close?message=" + Uri.encode("閉じますか？"))))
        assertFalse(closing.isFinishing)
        pressOk(closing)
        assertTrue(closing.isFinishing)
        val (_, web2) = browser(base + "mypage.html")
        // The logout URL clears the authorization and leaves the walkthrough as the last screen
        // started.
        shadowOf(web2).webViewClient.shouldOverrideUrlLoading(web2, request("inaihc-webview://logout"))
        idle()
        assertFalse(AccountManager.isAuthorized())
        assertTrue(generateSequence { started() }.last().component!!.className.endsWith("WalkThroughActivity"))
    }

    @Test
    fun jsDeeplinkMessageAndAnalyticsInterface() {
        // pages off the tenant domain get the default bridge, which turns "deeplink" into an app link
        val (_, web) = browser("http://127.0.0.1:18080/pages/help.html")
        // test() subscribes and records every DeeplinkEvent posted on the bus from here on.
        val links = RxEventBus.toFlowable(DeeplinkEvent::class.java).test()
        // The content is itself a JSON string that holds the path.
        bridge(web).postMessage("""{"name":"deeplink","content":"{\"path\":\"/coupon?coupon_id=1\"}"}""")
        assertEquals(Uri.parse("inaihc://coupon?coupon_id=1"), links.values().single().uri)
        assertNotNull(shadowOf(web).getJavascriptInterface("AnalyticsWebInterface"))
    }

    @Test
    fun downloadGoesToDownloadManagerWithProgress() {
        val (activity, web) = browser(base + "help.html")
        // Arguments: the URL, user agent, a content disposition naming the file, the MIME type and
        // a content length of 10.
        shadowOf(web).downloadListener.onDownloadStart(base + "download.txt", "ua", "attachment; filename=\"download.txt\"", "text/plain", 10)
        idle()
        val manager = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The DownloadManager shadow counts enqueued requests; exactly one is expected.
        assertEquals(1, manager.requestCount)
        // The progress dialog is matched by its simple class name.
        assertTrue(activity.supportFragmentManager.fragments.any { it.javaClass.simpleName == "MGReWebViewProgressDialog" })
    }

    @Test
    fun futureShopLoginRegisterAndStandaloneAttach() {
        guest()
        // Arguments are the secret (mail and password), auth key, login URL, domain, register
        // path, register-complete path and account; the checks below exercise the two paths.
        val sso = FutureShopSso(FutureShopSecret("a@inai-hc.example", "pw"), "authkey", "https://shop.inai-hc.example/p/login",
            "shop.inai-hc.example", "/p/register", "/p/register/complete", AuthAccount(AccountStatus.REGULAR, "C001", null))
        val (_, web) = browser(base + "help.html")
        val listener = FutureShopWebViewListener(sso, isStandalone = true)
        // The listener accepts a mypage URL on the shop domain when the web view is set up.
        assertTrue(listener.onWebViewInitialize(web, "https://shop.inai-hc.example/p/mypage"))
        assertTrue(listener.shouldRegister("https://shop.inai-hc.example/p/register"))
        assertTrue(listener.isRegisterCompleted("https://shop.inai-hc.example/p/register/complete"))
        // the standalone link reads the member id from the page and attaches it
        listener.onPageFinished(web, "https://shop.inai-hc.example/p/mypage")
        // onPageFinished evaluates script, and the shadow keeps its callback. The callback is fed
        // a JSON string whose content is itself JSON holding id FS001, hence the doubled escaping.
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("\"{\\\"id\\\":\\\"FS001\\\"}\"")
        // Standalone mode sends the read member id to attach_code; the test waits for that
        // request.
        idleUntil { stub.server.requests.any { it.startsWith("POST /core/v1/attach_code") } }
    }

    @Test
    fun amazonPayHandsOffToCustomTabAndReturnReloads() {
        @Suppress("UNCHECKED_CAST")
        val options = (stub.server.data["app_configurations"] as MutableMap<String, Any?>)["options"] as MutableMap<String, Any?>
        // The options are set before guest() and browser(), so every request made after them sees
        // the amazon_pay option enabled with cart.html as its estimate URL.
        options["amazon_pay"] = mapOf("enabled" to true, "estimate_url" to base + "cart.html", "error_url" to null)
        val payAndShip = request("https://payments.amazon.co.jp/checkout/initiate_auth?product_type=PAY_AND_SHIP")
        guest()
        val (_, web) = browser(base + "cart.html")
        val client = shadowOf(web).webViewClient
        // Drops the browser's own queued start.
        started()
        assertTrue(client.shouldOverrideUrlLoading(web, payAndShip))
        val tab = started()!!
        // The handoff targets the com.android.chrome package and the server's pay_and_ship path.
        // It carries the stored authorization header and a token in its query.
        assertEquals("com.android.chrome", tab.`package`)
        assertEquals("/tenant/amazon_pay/v1/pay_and_ship", tab.data!!.path)
        assertEquals(SharedPreferencesManager.getInstance().authorizationHeader, tab.data!!.getQueryParameter("authorization"))
        val token = tab.data!!.getQueryParameter("token")
        // The return link with the same token and a checkout session id is accepted.
        assertTrue(MGReAmazonPayWebViewListener.handleAmazonPayDeepLink(Uri.parse("inaihc://amazonpay/amzn-linked?token=$token&amazonCheckoutSessionId=S1")))
        idle()
        // The estimate URL base + "cart.html" gets "?amazonCheckoutSessionId=S1" appended and is
        // loaded in the same web view.
        assertEquals(base + "cart.html?amazonCheckoutSessionId=S1", shadowOf(web).lastLoadedUrl)
        // logged out, the proxy is handed an empty authorization, not the text "null"
        AccountManager.getInstance().onLogout()
        assertTrue(client.shouldOverrideUrlLoading(web, payAndShip))
        assertEquals("", started()!!.data!!.getQueryParameter("authorization"))
    }

    @Test
    @Config(shadows = [HandlerWebViewShadow::class])
    fun unisizeWindowOpensFromSsoPage() {
        val (_, web) = browser(base + "size_check.html")
        // the page's window.open (no focused link) as the web view reports it to the chrome client
        val transport = web.WebViewTransport()
        // onCreateWindow gets isDialog false, a user gesture, and a Message aimed at the main
        // looper whose obj is the transport.
        assertTrue(shadowOf(web).webChromeClient.onCreateWindow(web, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport)))
        // The last start is the Unisize window screen.
        val intent = generateSequence { started() }.last()
        assertEquals(MGReUnisizeWebViewActivity::class.java.name, intent.component!!.className)
        // the Unisize screen hands its own web view to the new window
        val window = Robolectric.buildActivity(MGReUnisizeWebViewActivity::class.java, intent).setup().get()
        idle()
        // assertSame checks identity: the transport holds the Unisize screen's own web view, not a
        // copy.
        assertSame(window.findViewById<WebView>(R.id.web_view), transport.webView)
    }

    @Test
    fun faceTokenCallbackAttachesAndGoesToMain() {
        val (_, web) = browser(base + "face_registration.html")
        val listener = FaceWebViewListener()
        // The listener carries one SSO entry, for localhost.
        assertEquals("localhost", listener.ssoList.single().domain)
        assertFalse(listener.onOverrideUriLoading(web, base + "help.html"))
        assertTrue(listener.onOverrideUriLoading(web, "inaihc://faceregistered?token=face-hanako"))
        // Waits for authorization first, then for MainActivity among the drained starts. any()
        // stops at its first match, so the wait simply tries again on a later pass.
        idleUntil { AccountManager.isAuthorized() }
        idleUntil { generateSequence { started() }.any { it.component?.className == "jp.tallevel.app.ui.MainActivity" } }
    }

    @Test
    fun mediaViewerSwipesZoomsPlaysAndReturnsIndex() {
        guest()
        // Item 1's detail is fetched after a guest account exists.
        val item = ApiServiceFactory.createServiceFor(ItemApi::class.java).getItemDetail(1).blockingGet().content!!
        // The viewer opens at media index 1.
        val intent = MediaViewerActivity.createIntent(ItemDetailMediaVieweeModel(item), 1)
        val controller = Robolectric.buildActivity(MediaViewerActivity::class.java, intent).setup()
        idle()
        val activity = controller.get()
        // Index 1 of two media shows "2/2" once spaces are stripped, so the counter is 1-based and
        // spacing in the layout does not matter.
        assertEquals("2/2", activity.findViewById<TextView>(R.id.imageCountText).text.toString().replace(" ", ""))
        val pager = activity.binding.playerView
        pager.setCurrentItem(0, false)
        idle()
        // Moving to page 0 updates the result intent to index 0 straight away.
        assertEquals(0, MediaViewerActivity.getLastViewedIndex(shadowOf(activity).resultIntent))
        val adapter = pager.adapter as MediaViewPagerAdapter
        val attacher = adapter.attacher!!
        attacher.setScale(3f, 10f, 10f, false)
        // A scale of 3 lies within range and is kept.
        assertEquals(3f, attacher.scale)
        attacher.setScale(100f, 0f, 0f, false)
        // A scale of 100 is clamped to the adapter's maximum image scale.
        assertEquals(adapter.imageMaxScale, attacher.scale)
        // video play opens the player; fling out closes the viewer
        adapter.listener.onPlayVideoCue(item.media.first().copy(type = "video"), 0)
        val video = started()!!
        assertEquals(VideoPlayerActivity::class.java.name, video.component!!.className)
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, video).setup().get()
        // The player is created while the activity is set up.
        assertNotNull(player.player)
        // A fling out finishes the viewer.
        adapter.listener.onFlingOut()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scanFromSideMenuReturnsTheValue() {
        // The camera permission is granted before the activity is created.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA)
        val intent = MGReBaseApplication.getInstance().sideMenuLocator.getBarcodeScanIntent("バーコード", null)
        val activity = Robolectric.buildActivity(ScanActivity::class.java, intent).setup().get()
        idle()
        // single() also asserts that exactly one fragment implements the scan view.
        val view = activity.supportFragmentManager.fragments.filterIsInstance<ScanContract.View>().single()
        // The detected barcode has the same raw and display value.
        view.presenter.onBarcodeDetected(listOf(Barcode().apply { rawValue = "4901234567894"; displayValue = rawValue }))
        idle()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result is read back through ScanActivity's own helper.
        assertEquals("4901234567894", ScanActivity.getResultStringFromIntent(shadowOf(activity).resultIntent))
    }

    @Test
    fun versionScreenAndAppSettingsDeepLink() {
        val intent = MGReBaseApplication.getInstance().sideMenuLocator.getVersionIntent("バージョン情報")
        // The version screen's class is resolved from the intent's component name and narrowed to
        // Activity before it is built.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        idle()
        val license = activity.findViewById<TextView>(R.id.textLicense)
        assertTrue(license.text.contains("Apache License"))
        // The appsettings deep link is opened with a browser activity as its context.
        UriPageMoveManager.openUri(Uri.parse("inaihc://appsettings"), browser(base + "help.html").first)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, generateSequence { started() }.last().action)
    }

    @Test
    fun developerMenu() {
        guest()
        val activity = Robolectric.buildActivity(CustomDevelopActivity::class.java, CustomDevelopActivity.createIntent()).setup().get()
        idle()
        // count() consumes every start queued while the developer screen opened.
        generateSequence { started() }.count() // drop what the start-up opened
        activity.binding.message4.performClick()
        assertEquals(Uri.parse(app.getString(R.string.sidemenu_link_url)), started()!!.data)
        activity.binding.message5.performClick()
        // peekNextStartedActivity looks without consuming, so started() below still returns that
        // intent.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(Uri.parse(base + "point_history.html"), started()!!.data)
        // notification test posts a notification that opens main with the typed link
        activity.binding.messageNotification.performClick()
        idle()
        // The most recently added fragment is the notification-test dialog.
        val dialog = activity.supportFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.button).performClick()
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals(Uri.parse("inaihc://"), shadowOf(notification.contentIntent).savedIntent.data)
        // bottom tabs from res/raw/bottom_tabs.json
        assertTrue(BottomTabsUtils.getTabModules(app)[2] is DemoWebViewModule)
        // clear member info
        activity.binding.message1.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(SharedPreferencesManager.getInstance().userAccount)
        // The stored user account is gone, and the developer screen finishes.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rulesSsoHeadersAndQueriesGoToMatchingDomainsOnly() {
        // Arguments are the domain, cookies, headers and query parameters.
        val sso = listOf(MGReSso("example.com", listOf(MGReCookie(name = "s", value = "1")), mapOf("x-a" to "1"), mapOf("q" to "v")))
        val input = MGReSsoUtils.getMGReInputSso("https://shop.example.com/p?x=1", sso)!!
        assertEquals(mapOf("x-a" to "1"), input.headers)
        // shop.example.com matches example.com. "q=v" is joined with "&" because the URL already
        // has "?x=1".
        assertEquals("https://shop.example.com/p?x=1&q=v", input.urlWithQueryParameters)
        assertEquals("s=1", input.cookies.single().getCookieString())
        // A URL that already carries q=w keeps w; the parameter is neither replaced nor added a
        // second time.
        assertEquals("https://example.com/?q=w", MGReSsoUtils.getMGReInputSso("https://example.com/?q=w", sso)!!.urlWithQueryParameters)
        // notexample.com ends with the same letters but gets no SSO, so matching respects the
        // domain boundary.
        assertNull(MGReSsoUtils.getMGReInputSso("https://notexample.com/", sso))
        // The stub page counts as an SSO site.
        assertTrue(MGReSsoUtils.isSsoSite(base + "help.html"))
        assertTrue(MGReSsoUtils.isMatchWebViewDisplayDomain("https://inai-hc.example/a"))
        assertFalse(MGReSsoUtils.isMatchWebViewDisplayDomain("https://evil.example/"))
    }

    @Test
    fun rulesNavigationTypesAndBridgeMessages() {
        assertTrue(MGReWebViewNavigationType.MENU_NAVIGATION.isMenuNavigation())
        assertTrue(MGReWebViewNavigationType.RELOAD_NAVIGATION.isReloadNavigation())
        assertTrue(MGReWebViewNavigationType.NAVIGATION_BACK_CLOSE.isNavigationBackClose())
        assertFalse(MGReWebViewNavigationType.NO_NAVIGATION.isMenuNavigation())
        val js = MGReDefaultJsWebViewListener()
        // getContent returns null for malformed JSON and for a message with no content.
        assertNull(js.getContent("{bad"))
        assertNull(js.getContent("""{"name":"deeplink"}"""))
        // postMessage returns false for an unknown name and for a deeplink whose content lacks a
        // path.
        assertFalse(js.postMessage("""{"name":"other","content":"{}"}""", null))
        assertFalse(js.postMessage("""{"name":"deeplink","content":"{\"nopath\":1}"}""", null))
        val sso = FutureShopSso(FutureShopSecret("a@b.c", "p w"), "authkey", "https://shop.example/login", "shop.example", null, null, null)
        // The login parameter starts with "authkey=" followed by the URL-encoded start of a JSON
        // object whose first key is mailaddr.
        assertTrue(sso.toLoginParam("https://shop.example/x")!!.startsWith("authkey=%7B%22mailaddr%22"))
        assertEquals("shop.example", sso.domain)
        // With no register paths, there is no register parameter.
        assertNull(sso.toRegisterParam())
        // With no secret, there is no login parameter.
        assertNull(sso.copy(secret = null).toLoginParam("https://shop.example/x"))
    }
}
