/*
 * Shows a web page inside a fragment. The arguments bundle carries the start URL, an analytics
 * screen, a navigation style and an SSO switch. onCreate builds one combined listener from a
 * custom or locator-supplied listener, add-on listeners, SSO entries and basic-auth entries.
 * onViewCreated attaches a WebViewClient and a WebChromeClient that route page, error, permission,
 * window and file-chooser events through that listener and this fragment. It then loads the URL
 * with SSO unless the listener already handled it. Page callbacks keep the error flag, last good
 * URL, progress indicator, action bar or menu and tab hooks in step, and lifecycle methods pause
 * the WebView and send analytics.
 */
package jp.tallevel.webview.ui

import android.Manifest
import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.event.CustomEvent
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentMgreWebviewBinding
import jp.tallevel.core.manager.ga.EngagementAnalyticsUtil
import jp.tallevel.core.manager.ga.GAManagerInterface
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.ViewDataBindingFragment
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.webview.MGReBaseWebViewClient
import jp.tallevel.webview.MGReDefaultWebViewListener
import jp.tallevel.webview.MGReSsoUtils
import jp.tallevel.webview.MGReWebViewListener
import jp.tallevel.webview.MGReWebViewNavigationType
import jp.tallevel.webview.MGReWebViewUserAgentInterface
import jp.tallevel.webview.MGReWebViewViewInterface
import jp.tallevel.webview.datamodel.MGReSso
import jp.tallevel.webview.datamodel.WebViewDomainSetting
import jp.tallevel.webview.domain.usecase.WebViewUriActionUseCase
import jp.tallevel.webview.loadUrlWithSso
import jp.tallevel.webview.ui.analytics.MGReWebViewFragmentAnalyticsUtil
import jp.tallevel.webview.ui.base.WebViewContainerInterface

/**
 * Subclasses adjust behaviour through the open hooks: updateTabs, onPageStarted, onPageFinished,
 * onSwipeToRefresh, shouldCreateView, setIndicatorProgress and createFragmentFactory.
 */
open class MGReWebViewFragment :
        ViewDataBindingFragment<FragmentMgreWebviewBinding>(),
        MGReWebViewViewInterface,
        MGReWebViewUserAgentInterface {

    companion object {
        const val CONTENT_URL = "content_url"
        const val SCREEN_VIEW = "screenview"
        const val NAVIGATION_TYPE = "navigation_type"
        /**
         * These two keys are private, so callers write them only through createBundle and read
         * them through the helpers below.
         */
        private const val CAN_NESTED_SCROLLABLE = "can_nested_scrollable"
        private const val DISABLE_SSO = "disable_sso"

        fun newInstance(
                url: String,
                screenView: ScreenView? = null,
                type: MGReWebViewNavigationType? = null,
                canNestedHorizontalScrollable: Boolean = false,
                disableSso: Boolean = false
        ): MGReWebViewFragment {
            val fragment = MGReWebViewFragment()
            // The arguments are set before the fragment is attached, so the lazy properties that
            // read them in onCreate find them present.
            fragment.arguments = createBundle(url, screenView, type, canNestedHorizontalScrollable, disableSso)
            return fragment
        }

        /**
         * Builds the same arguments without creating this class, for callers that construct the
         * fragment another way. Null screenView or type values are stored as null, and the getters
         * below return null for them.
         */
        fun createBundle(
                url: String,
                screenView: ScreenView? = null,
                type: MGReWebViewNavigationType? = null,
                canNestedHorizontalScrollable: Boolean = false,
                disableSso: Boolean = false
        ) = Bundle().apply {
            putString(CONTENT_URL, url)
            putParcelable(SCREEN_VIEW, screenView)
            putParcelable(NAVIGATION_TYPE, type)
            putBoolean(CAN_NESTED_SCROLLABLE, canNestedHorizontalScrollable)
            putBoolean(DISABLE_SSO, disableSso)
        }

        /**
         * Every getter accepts a null bundle and then returns null, or false for the boolean ones.
         */
        fun getUrl(bundle: Bundle?) = bundle?.getString(CONTENT_URL)

        fun getScreenView(bundle: Bundle?) = bundle?.getParcelable<ScreenView>(SCREEN_VIEW)
        fun getNavigationType(bundle: Bundle?) = bundle?.getParcelable<MGReWebViewNavigationType>(NAVIGATION_TYPE)

        /**
         * A missing key also yields false, because Bundle.getBoolean defaults to false.
         */
        fun canNestedHorizontalScrollable(bundle: Bundle?) = bundle?.getBoolean(CAN_NESTED_SCROLLABLE) ?: false

        fun disableSso(bundle: Bundle?) = bundle?.getBoolean(DISABLE_SSO) ?: false
    }

    override val viewResourceId = R.layout.fragment_mgre_webview

    /**
     * Read fresh from the arguments on each access, so it always reflects the bundle and never the
     * current page.
     */
    private val url: String?
        get() = getUrl(arguments)
    /**
     * Falls back to the argument URL until a page finishes without an error. Setting it to null
     * brings the fallback back.
     */
    protected var currentUrl: String? = null
        get() = field ?: url

    /**
     * Assigned in setupWebViewListener, which onCreate calls. Any read before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var webViewListener: MGReWebViewListener

    /**
     * Computed once. When no stored setting exists, a default instance is used; only its
     * basicAuthList is read here.
     */
    private val webViewDomainSetting: WebViewDomainSetting by lazy {
        MGReSsoUtils.getWebViewDomainSetting(MGReBaseApplication.appContext) ?: WebViewDomainSetting()
    }

    /**
     * True only between onResume and onPause. setScreen sends tracking immediately only while this
     * is set.
     */
    private var started = false
    /**
     * Error flag for the load in progress. onReceivedError sets it for main-frame errors,
     * onPageStarted clears it, and onPageFinished copies it into isWebViewError.
     */
    private var _isWebViewError: Boolean = false
    /**
     * Applied error state that decides whether the error layout or the WebView is shown.
     */
    private var isWebViewError: Boolean = false
    /**
     * Must be assigned before onCreate, or before reloadBaseUrl, because setupWebViewListener
     * reads it only at those points.
     */
    protected var customListener: MGReWebViewListener? = null
    /**
     * Has an effect only when customListener is non-null; see the add-on choice in
     * setupWebViewListener.
     */
    var useDefaultAddOnListenersWhenCustomListerProvided: Boolean = false
    private lateinit var disposable: CompositeDisposable
    /**
     * Kept only when onCreateOptionsMenu inflated a menu. updateNavigation swaps back and forward
     * icons through it.
     */
    private var optionsMenu: Menu? = null

    /**
     * Hold a pending geolocation request while the system permission dialog is open. The
     * requestLocation result consumes and clears them.
     */
    private var locationCallback: GeolocationPermissions.Callback? = null
    private var locationOrigin: String? = null

    private val isSsoDisabled by lazy { disableSso(arguments) }
    /**
     * An argument value wins over the listener's value. The first read must come after
     * setupWebViewListener, otherwise webViewListener is still uninitialized.
     */
    private val navigationType: MGReWebViewNavigationType by lazy {
        getNavigationType(arguments) ?: webViewListener.getNavigationType()
    }
    private var screenView: ScreenView? = null
    private var faScreenName: String? = null

    /**
     * Fetched from the application's locator once, then reused for SSO lists, SSO-disable notices
     * and listener assembly.
     */
    protected val addOnWebViewListeners: List<MGReWebViewListener> by lazy {
        MGReBaseApplication.getInstance().webViewLocator.getAddOnMGReWebViewListeners()
    }
    /**
     * The WebView's callback for the open file chooser. It is answered once by
     * fileChooserLauncher, or with null when a new chooser replaces it.
     */
    private var filePathCallbackForUpload: ValueCallback<Array<Uri>>? = null
    /**
     * When false, the next geolocation prompt is answered without showing the permission dialog.
     */
    private var showRequestLocationAgain: Boolean = true
    /**
     * Registered while the fragment is constructed, as the activity result API requires. The
     * result answers the saved callback with retain set to false and clears the pending state. A
     * denial sets showRequestLocationAgain to false, so the next prompt takes the auto-answer
     * branch.
     */
    private val requestLocation = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        locationCallback?.invoke(locationOrigin, isGranted, false)
        locationCallback = null
        locationOrigin = null
        showRequestLocationAgain = isGranted
    }
    /**
     * For a result that is not OK, parseResult yields null, so the page still gets an answer. The
     * callback is cleared so a later chooser starts fresh.
     */
    private val fileChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        filePathCallbackForUpload?.let {
            val uriList = WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
            it.onReceiveValue(uriList)
            filePathCallbackForUpload = null
        }
    }

    /**
     * These collaborators are public vars, so they can be replaced before the fragment resumes.
     */
    var gaManager: GAManagerInterface = MGReBaseApplication.getGAManagerInterface()

    var resourceUtils: ResourceUtils = ResourceUtils

    var engagementAnalyticsUtil: EngagementAnalyticsUtil = EngagementAnalyticsUtil

    private val webViewFragmentAnalyticsUtil = MGReWebViewFragmentAnalyticsUtil()

    /**
     * Updates the error layout only while a binding exists. The flag is stored either way, so
     * later visibility checks still see it.
     */
    private fun setWebViewError(value: Boolean) {
        if (isBinding) {
            binding.errorLayout.visibility = if (value) View.VISIBLE else View.GONE
        }
        isWebViewError = value
    }

    /**
     * By default this returns a plain FragmentFactory with no overrides.
     */
    open fun createFragmentFactory(): FragmentFactory {
        return object : FragmentFactory() {}
    }

    /**
     * The order matters here. The disposable must exist before subscribeEvents adds to it, and the
     * listener must exist before anything reads navigationType. setScreen runs while started is
     * false, so the first screen is sent from onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposable = CompositeDisposable()
        setupWebViewListener()
        setHasOptionsMenu(true)
        subscribeEvents()
        getScreenView(arguments)?.also { setScreen(it) }
    }

    /**
     * The first matching navigation type wins. Other types inflate nothing and leave optionsMenu
     * null.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        when {
            navigationType.isMenuNavigation() -> {
                inflater.inflate(R.menu.recipe_front_and_back, menu)
                optionsMenu = menu
            }
            navigationType.isReloadNavigation() -> {
                inflater.inflate(R.menu.recipe_reload, menu)
                optionsMenu = menu
            }
            navigationType.isNavigationBackClose() -> {
                inflater.inflate(R.menu.recipe_back_close, menu)
                optionsMenu = menu
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copies the property into a local value so it can be smart-cast to non-null below.
        val url = url

        // When the view is restored, no clients are attached and nothing loads. Only clearFocus
        // still runs.
        if (shouldCreateView() && url != null) {


            // Add-on listeners learn that SSO is off before the main listener initializes the
            // WebView.
            if (isSsoDisabled) {
                addOnWebViewListeners.map {
                    it.onWebViewInitializeToDisableSso(binding.webView, url)
                }
            }
            // True means the listener already loaded or handled the URL, and the default SSO load
            // below is skipped.
            val onWebViewInitialize = webViewListener.onWebViewInitialize(binding.webView, url)

            binding.webView.webViewClient = object : MGReBaseWebViewClient(webViewListener) {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Clears the error from any earlier load, so each page is judged only by its
                    // own main-frame errors.
                    this@MGReWebViewFragment._isWebViewError = false
                    this@MGReWebViewFragment.setIndicatorProgress(0)
                    updateNavigation()
                    updateTabs(canGoBack())

                    webViewFragmentAnalyticsUtil.onPageStarted(view, url, favicon)

                    this@MGReWebViewFragment.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)

                    // Only successful loads are remembered. If page B fails after page A loaded,
                    // currentUrl stays A, and swipe-to-refresh reloads A.
                    if (!_isWebViewError) currentUrl = url

                    // The flag is applied first so the visibility check on the next line reads the
                    // updated isWebViewError.
                    setWebViewError(_isWebViewError)
                    binding.webView.visibility = if (!isWebViewError) View.VISIBLE else View.GONE

                    updateNavigation()
                    updateTabs(canGoBack())

                    // Stops only the main spinner. The error layout's spinner is stopped in
                    // stopRefreshing when an error arrives.
                    binding.swipeRefreshLayout.isRefreshing = false

                    this@MGReWebViewFragment.onPageFinished(view, url)
                }

                // Both overloads first ask the base client, and then fall back to the activity's
                // scheme handling. Only the WebResourceRequest overload also reports to analytics.
                override fun shouldOverrideUrlLoading(view: WebView, request: String) =
                        if (super.shouldOverrideUrlLoading(view, request)) true
                        else shouldOverrideUrlLoadingForUrlScheme(Uri.parse(request))

                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    webViewFragmentAnalyticsUtil.onShouldOverrideUrlLoading(view, request)
                    return if (super.shouldOverrideUrlLoading(view, request)) true
                    else shouldOverrideUrlLoadingForUrlScheme(request.url)
                }

                override fun onReceivedError(
                        view: WebView?,
                        request: WebResourceRequest?,
                        error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Only main-frame failures count as page errors; sub-resource failures change
                    // nothing except the tab update below.
                    if (request != null && request.isForMainFrame) {
                        val errorCode = error?.errorCode
                        val description = error?.description

                        MGReLogger.d("error received: $description")
                        _isWebViewError = true
                        stopRefreshing()
                        // ERROR_CONNECT and ERROR_HOST_LOOKUP are WebViewClient constants and get
                        // a dialog tagged with the class name. Any other code shows its
                        // description in a snackbar, and nothing appears if the description is
                        // null.
                        when (errorCode) {
                            ERROR_CONNECT -> {
                                val tag = MGReWebViewFragment::class.simpleName
                                showSimpleDialog(resourceUtils.getString(R.string.error_unconnected), tag)
                            }
                            ERROR_HOST_LOOKUP -> {
                                val tag = MGReWebViewFragment::class.simpleName
                                showSimpleDialog(resourceUtils.getString(R.string.error_network), tag)
                            }
                            else -> {
                                description?.also { showSnackbar(it.toString()) }
                            }
                        }
                    }
                    updateTabs(canGoBack())
                }

                // Returns true when the activity implements UriPageMoveListener and the use case
                // moved to another screen for this uri. Otherwise it returns false so the WebView
                // loads the uri itself, and it updates the tabs in both not-moved cases.
                private fun shouldOverrideUrlLoadingForUrlScheme(uri: Uri): Boolean {
                    return (activity as? UriPageMoveListener)?.let { pageMoveListener ->
                        // 特定のURLの場合スキーマごとに移動ハンドル
                        WebViewUriActionUseCase.uriPageMoveManagerAction(pageMoveListener, uri).also { isMove ->
                            if (!isMove) updateTabs(canGoBack())
                        }
                    } ?: let {
                        updateTabs(canGoBack())
                        false
                    }
                }
            }

            binding.webView.webChromeClient = object : WebChromeClient() {

                // A null request goes to the default handler, and a request with no context is
                // denied. Otherwise a dialog lists the origin and each requested resource. OK
                // grants all of them, while Cancel or dismissing the dialog denies the request.
                override fun onPermissionRequest(request: PermissionRequest?) {
                    if (request == null) {
                        super.onPermissionRequest(request)
                        return
                    }
                    val context = context
                    if (context == null) {
                        request.deny()
                        return
                    }
                    AlertDialog.Builder(context)
                            .setMessage("${request.origin}\n${request.resources.joinToString("\n")}")
                            .setPositiveButton(android.R.string.ok) { _, _ -> request.grant(request.resources) }
                            .setNegativeButton(android.R.string.cancel) { _, _ -> request.deny() }
                            .setOnCancelListener { request.deny() }
                            .show()
                }

                // Whether a new window opens, and how, is left entirely to the listener.
                override fun onCreateWindow(
                        view: WebView?,
                        isDialog: Boolean,
                        isUserGesture: Boolean,
                        resultMsg: Message?
                ): Boolean {
                    return webViewListener.onCreateNewWindow(view, isDialog, isUserGesture, resultMsg)
                }

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    setIndicatorProgress(newProgress)

                    // Once progress passes 20 and no error is recorded, the WebView is shown
                    // again. This undoes the GONE state left by an earlier failed page before the
                    // retry finishes.
                    if (newProgress > 20 && !_isWebViewError && binding.webView.visibility != View.VISIBLE) {
                        binding.webView.visibility = View.VISIBLE
                    }
                }

                override fun onJsAlert(
                        view: WebView?,
                        url: String?,
                        message: String?,
                        result: JsResult?
                ): Boolean {
                    // An exception from the listener is logged and false is returned, which lets
                    // the WebView show its default alert handling.
                    return try {
                        webViewListener.onJsAlert(view, url, message, result)
                    } catch (e: Exception) {
                        MGReLogger.w(e)
                        return false
                    }
                }

                override fun onGeolocationPermissionsShowPrompt(
                        origin: String?,
                        callback: GeolocationPermissions.Callback?
                ) {

                    // With no activity attached, the callback is never invoked.
                    val activity = this@MGReWebViewFragment.activity ?: return

                    // There are three cases. If permission is already granted, the page is
                    // allowed. If the dialog may still be shown, the request is deferred to the
                    // permission launcher. Otherwise the page is refused without a dialog.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        callback?.invoke(origin, true, false)
                    } else if (showRequestLocationAgain) {
                        requestPermission(this@MGReWebViewFragment, origin, callback)
                    } else {
                        callback?.invoke(origin, false, false)
                        // 許可ダイアログ拒否を選択した場合、次回からダイアログは表示させず false 自動返却させるようにさせるための実装
                        showRequestLocationAgain = true
                    }
                }

                // The flag is cleared and the callback state saved before launching, because the
                // launcher's result lambda reads and clears these fields.
                private fun requestPermission(
                        fragment: MGReWebViewFragment,
                        origin: String?,
                        callback: GeolocationPermissions.Callback?
                ) {
                    fragment.apply {
                        showRequestLocationAgain = false
                        locationOrigin = origin
                        locationCallback = callback
                        requestLocation.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                }

                override fun onCloseWindow(window: WebView?) {
                    try {
                        // A true result from the listener means it handled the close, and the
                        // default handler is skipped. An exception is logged and the default
                        // handler then runs.
                        if (webViewListener.onCloseWindow(window)) return
                    } catch (e: Exception) {
                        MGReLogger.w(e)
                    }
                    super.onCloseWindow(window)
                }

                override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                    // An earlier chooser that was never answered gets null first, so no callback
                    // is left pending when it is replaced.
                    filePathCallbackForUpload?.onReceiveValue(null)
                    filePathCallbackForUpload = filePathCallback
                    // The intent is null when the params are null. In that case, or without a
                    // context, the default handler runs instead.
                    val intent = fileChooserParams?.createIntent()
                    val context = context
                    if (intent != null && context != null) {
                        if (intent.resolveActivity(context.packageManager) == null) {
                            // ファイル選択アプリが無い場合に指定したファイルタイプの種類を問わず全て選択できるようIntentのtypeを*/*に設定
                            intent.type = "*/*"
                        }
                        // If the launch throws, the error is logged and a toast shown. True is
                        // still returned, because the request was taken over here.
                        runCatching { fileChooserLauncher.launch(intent) }
                                .onFailure {
                                    MGReLogger.w(it)
                                    Toast.makeText(context, resourceUtils.getString(R.string.error_could_not_open_file), Toast.LENGTH_LONG).show()
                                }
                        return true
                    }
                    return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                }
            }

            // Pulling down on either the page or the error layout runs the same refresh.
            binding.swipeRefreshLayout.setOnRefreshListener { onSwipeToRefresh() }
            binding.errorLayout.setOnRefreshListener { onSwipeToRefresh() }

            if (!onWebViewInitialize) binding.webView.loadUrlWithSso(url, getSsoList())
        }
        // Runs whether or not the view was set up in this call.
        binding.webView.clearFocus()
    }

    override fun onStart() {
        super.onStart()
        // onStart applies this fragment's navigation, and onStop hands control back to the
        // container.
        setCustomNavigationSetting(true)
    }

    override fun onResume() {
        super.onResume()
        // started is set before sendScreenNameIfAvailable. The screen view and web-open event are
        // both sent on every resume, not only the first.
        started = true
        updateNavigation()
        updateTabs(canGoBack())
        binding.webView.onResume()
        sendScreenNameIfAvailable()
        sendEcEventIfAvailable()
    }

    override fun onStop() {
        // The container regains navigation control and its progress indicator is set to 100, so it
        // is not left partly filled.
        setCustomNavigationSetting(false)
        super.onStop()
    }

    override fun onPause() {
        binding.webView.onPause()
        started = false
        super.onPause()
    }

    override fun onDestroy() {
        // The check guards the case where onCreate did not run far enough to create the
        // disposable.
        if (::disposable.isInitialized) disposable.clear()

        if (isBinding) {
            // The WebView is detached from its parent before destroy() is called on it.
            binding.swipeRefreshLayout.removeView(binding.webView)
            binding.webView.destroy()
        }
        super.onDestroy()
    }

    /**
     * Returns true only for items handled for the current navigation type. All others return false
     * so the host can handle them.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (navigationType) {
            MGReWebViewNavigationType.NAVIGATION_BACK -> {
                // Returns goBack's result, so the up button does nothing here when the WebView has
                // no history.
                if (item.itemId == android.R.id.home) return goBack()
            }
            MGReWebViewNavigationType.NAVIGATION_BACK_CLOSE -> {
                if (item.itemId == android.R.id.home) {
                    // Up steps back through the page history, and at the first page it finishes
                    // the activity. Close always finishes it.
                    return if (canGoBack()) goBack() else {
                        activity?.finish()
                        true
                    }
                } else if (item.itemId == R.id.close) {
                    activity?.finish()
                    return true
                }
            }
            MGReWebViewNavigationType.MENU_NAVIGATION -> {
                return when (item.itemId) {
                    // The back and front items stay clickable when disabled; goBack and goForward
                    // then simply return false.
                    R.id.back -> goBack()
                    R.id.front -> goForward()
                    else -> false
                }
            }
            MGReWebViewNavigationType.RELOAD_NAVIGATION -> {
                return when (item.itemId) {
                    R.id.reload -> {
                        // Without this guard, the binding would be used while the fragment is
                        // detached.
                        if (!isAdded) return false
                        binding.webView.reload()
                        true
                    }
                    else -> false
                }
            }
            else -> {
            }
        }
        return false
    }

    /**
     * Forwards progress to the activity when it implements WebViewContainerInterface; otherwise
     * the call does nothing.
     */
    open fun setIndicatorProgress(newProgress: Int) {
        (activity as? WebViewContainerInterface)?.setIndicatorProgress(newProgress)
    }

    /**
     * Builds the listener in one of two ways. With SSO disabled, it uses an empty listener with no
     * SSO or basic-auth entries and the locator's default add-ons. Otherwise it uses the custom or
     * locator listener, its SSO list plus saved SSO settings, and its basic-auth list plus the
     * domain setting's entries.
     */
    private fun setupWebViewListener() {
        if (isSsoDisabled) {
            webViewListener = MGReDefaultWebViewListener(
                    object : MGReWebViewListener {},
                    emptyList(),
                    emptyList(),
                    MGReBaseApplication.getInstance().webViewLocator.getAddOnDefaultMGReWebViewListeners()
            )
        } else {
            val customListener = customListener ?: MGReBaseApplication.getInstance().webViewLocator.getMGReWebViewListener()
            val ssoList = customListener.getSsoList() + (SharedPreferencesManager.getInstance().ssoSettings
                    ?: emptyList())
            val basicAuthList = customListener.getBasicAuthList() + webViewDomainSetting.basicAuthList
            // There are three outcomes. With no custom listener, the add-ons are used. With a
            // custom listener and the flag set, the add-ons are also used. With a custom listener
            // and the flag clear, no add-ons are used.
            val addOnListeners = when (this.customListener != null) {
                true -> if (useDefaultAddOnListenersWhenCustomListerProvided) {
                    addOnWebViewListeners
                } else {
                    emptyList()
                }
                else -> {
                    addOnWebViewListeners
                }
            }
            MGReLogger.d("ssoList: $ssoList")
            // Only the size is logged, so the basic-auth entries themselves stay out of the log.
            MGReLogger.d("basicAuthList: ${basicAuthList.size}")
            MGReLogger.d("addOnListeners: $addOnListeners")
            webViewListener = MGReDefaultWebViewListener(customListener, ssoList, basicAuthList, addOnListeners)
        }
    }

    /**
     * Combines the main listener's list with each add-on's list in order, without removing
     * duplicates. With SSO disabled the result is always empty.
     */
    private fun getSsoList(): List<MGReSso> {
        if (isSsoDisabled) return emptyList()
        return ArrayList<MGReSso>().also {
            it.addAll(webViewListener.getSsoList())
            addOnWebViewListeners.forEach { listener ->
                it.addAll(listener.getSsoList())
            }
        }
    }

    /**
     * The listener gets the first chance to handle the reload. If it returns false, currentUrl is
     * reloaded with SSO. With no URL at all, both spinners are stopped so they do not keep
     * spinning.
     */
    protected open fun onSwipeToRefresh() {
        currentUrl?.also {
            if (!webViewListener.onReload(binding.webView, it)) {
                binding.webView.loadUrlWithSso(it, getSsoList())
            }
        } ?: stopRefreshing()
    }

    private fun stopRefreshing() {
        binding.swipeRefreshLayout.isRefreshing = false
        binding.errorLayout.isRefreshing = false
    }

    override fun goBack(): Boolean {
        // The value is captured before navigating, so the method reports whether a step was
        // possible. The tabs are then refreshed from the new history state.
        val canGo = canGoBack()
        if (canGo) {
            // Stops the current load first, so its callbacks do not interleave with the history
            // step.
            binding.webView.stopLoading()
            binding.webView.goBack()
            updateNavigation()
        }
        updateTabs(canGoBack())
        return canGo
    }

    /**
     * Reads the binding, so this may only be called while the view exists.
     */
    override fun canGoBack(): Boolean = binding.webView.canGoBack()

    override fun canGoForward(): Boolean = binding.webView.canGoForward()

    override fun goForward(): Boolean {
        val canGo = canGoForward()
        if (canGo) {
            binding.webView.stopLoading()
            binding.webView.goForward()
            updateNavigation()
        }

        updateTabs(canGoBack())

        return canGo
    }

    /**
     * Rebuilds the listener so a changed customListener or saved SSO settings take effect, then
     * loads the argument URL. navigationType is not recomputed, because it stays cached after its
     * first read.
     */
    protected fun reloadBaseUrl() {
        val url = getUrl(arguments)

        if (url != null && isBinding) {
            setupWebViewListener()
            binding.webView.loadUrlWithSso(url, webViewListener.getSsoList())
        }
    }

    /**
     * A no-op by default. It is called after every load event and navigation step with the current
     * back state.
     */
    open fun updateTabs(canGoBack: Boolean) {

    }

    protected fun updateNavigation() {
        // Skipped unless the fragment is both added and resumed, because it touches the activity's
        // action bar and menu.
        if (!isAdded || !isResumed) return

        when (navigationType) {
            MGReWebViewNavigationType.NAVIGATION_BACK -> {
                // The up button appears only when the page has history. The container takes over
                // navigation at the first page, where this fragment cannot go back.
                val canGoBack = canGoBack()
                (activity as? AppCompatActivity)?.apply {
                    supportActionBar?.apply {
                        setDisplayHomeAsUpEnabled(canGoBack)
                        setDisplayShowHomeEnabled(canGoBack)
                    }
                }
                (activity as? WebViewContainerInterface)?.setNavigationControllable(!canGoBack)
            }
            // The up button is always shown, because at the first page it closes the activity
            // instead.
            MGReWebViewNavigationType.NAVIGATION_BACK_CLOSE -> {
                (activity as? WebViewContainerInterface)?.setNavigationControllable(true)
                (activity as? AppCompatActivity)?.apply {
                    supportActionBar?.apply {
                        setDisplayHomeAsUpEnabled(true)
                        setDisplayShowHomeEnabled(true)
                    }
                }
            }
            MGReWebViewNavigationType.MENU_NAVIGATION -> {
                // The icons switch between enabled and disabled drawables. Nothing happens while
                // optionsMenu is still null.
                optionsMenu?.apply {
                    findItem(R.id.back)?.apply {
                        icon = when {
                            canGoBack() -> ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_left, null)
                            else -> ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_left_disable, null)
                        }
                    }
                    findItem(R.id.front)?.apply {
                        icon = when {
                            canGoForward() -> ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_right, null)
                            else -> ResourcesCompat.getDrawable(resources, R.drawable.ic_arrow_right_disable, null)
                        }
                    }
                }
            }
            MGReWebViewNavigationType.NO_NAVIGATION -> {
            }
            else -> {
                MGReLogger.d("some MGReWebViewNavigationType is not implemented")
            }
        }
    }

    private fun setCustomNavigationSetting(set: Boolean) {
        // true is used from onStart and false from onStop.
        if (set) {
            updateNavigation()
        } else {
            (activity as? WebViewContainerInterface)?.apply {
                setNavigationControllable(true)
                setIndicatorProgress(100)
            }
        }
    }

    /**
     * CustomEvents are delivered on the main thread and forwarded only while a binding exists. The
     * subscription lasts from onCreate until onDestroy clears the disposable.
     */
    private fun subscribeEvents() {
        disposable.add(
                RxEventBus.toFlowable(CustomEvent::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { event ->
                            if (isBinding) webViewListener.onCustomEventReceived(binding.webView, event)
                        }
        )
    }

    protected fun setScreen(screenView: ScreenView, faScreenName: String? = null, forceSet: Boolean = false) {
        // Changes are detected by screenName alone, and forceSet resends the same name. For
        // example, after screen A, calling setScreen(A) sends nothing, while setScreen(B) sends at
        // once if resumed. Otherwise B is sent at the next onResume.
        val isScreenChanged = this.screenView?.screenName != screenView.screenName || forceSet
        this.screenView = screenView
        // faScreenName is replaced on every call, so omitting it clears any earlier value.
        this.faScreenName = faScreenName

        if (isScreenChanged && started) {
            sendScreenNameIfAvailable()
        }
    }

    /**
     * Both hooks run last in their client callbacks, after this class has updated its own state.
     */
    open fun onPageFinished(view: WebView, url: String) { }

    open fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) { }

    protected open fun sendScreenNameIfAvailable() {
        // Sends nothing until setScreen has stored a screen.
        screenView?.also { sendScreen(it, faScreenName) }
    }

    private fun sendScreen(screenView: ScreenView, faScreenName: String? = null) {
        gaManager.trackingPage(screenView, faScreenName)
    }

    private fun sendEcEventIfAvailable() {
        // Uses the argument URL, not currentUrl, so every resume reports the page the fragment was
        // opened with.
        val url = getUrl(arguments) ?: return
        engagementAnalyticsUtil.sendWebOpenEvent(url)
    }

    /**
     * Returns false when the base class reports a restored view, which skips all WebView setup in
     * onViewCreated.
     */
    protected open fun shouldCreateView(): Boolean {
        return !isViewRestored()
    }
}
