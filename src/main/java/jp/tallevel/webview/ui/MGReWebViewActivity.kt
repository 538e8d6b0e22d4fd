/*
 * Hosts a single MGReWebViewFragment built from the URI and extras that createIntent stores, and
 * serves as its container for toolbar control, load progress and page-to-screen navigation.
 * onCreate adds the fragment only on first creation and leaves it to the fragment manager on
 * recreation. The back key goes to the fragment's own history before the activity closes. The
 * companion object owns the extra keys, so createIntent and the get functions must change
 * together.
 */
package jp.tallevel.webview.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityBaseWebBinding
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.ActivityBase
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.webview.MGReWebViewNavigationType
import jp.tallevel.webview.MGReWebViewUserAgentInterface
import jp.tallevel.webview.ui.base.WebViewContainerInterface

open class MGReWebViewActivity : ActivityBase<ActivityBaseWebBinding>(), WebViewContainerInterface, MGReWebViewUserAgentInterface, StartupCancelSetting, UriPageMoveListener {

    //======================================
    // about bindView
    //======================================
    override val viewResourceId: Int
        get() = R.layout.activity_base_web

    //======================================
    // about toolbar
    //======================================
    private var canHomeIconControllable: Boolean = true

    /**
     * Defaults to the shared ResourceUtils object; it is only read for the header-icon flag in
     * setupViews.
     */
    var resourceUtils: ResourceUtils = ResourceUtils

    /**
     * Read from the intent on every access; null when no title was passed.
     */
    private val titleString: String?
        get() = intent.getStringExtra(TITLE)

    /**
     * Disabling makes onOptionsItemSelected return false for every item; enabling reapplies the
     * close icon.
     */
    override fun setNavigationControllable(enable: Boolean) {
        canHomeIconControllable = enable
        if (enable) {
            initHomeIconSetting()
        }
    }

    override fun getActivity(): Activity {
        return this
    }

    //======================================
    // about FragmentManager
    //======================================
    private val baseWebViewFragment: MGReWebViewFragment?
        get() {
            // The tag is the one onCreate commits with, so this returns null before the commit or
            // when another fragment type holds it.
            val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
            return fragment as? MGReWebViewFragment
        }

    /**
     * With no data URI this returns null and onCreate adds no fragment. A missing or null
     * navigation type defaults to MENU_NAVIGATION.
     */
    open fun newFragmentInstance(): MGReWebViewFragment? {
        val uri = intent.data
        // URL指定なしであればnull
        if (uri == null) {
            return null
        }
        val screenView = getScreenView(intent)
        val navigationType = getNavigationType(intent) ?: MGReWebViewNavigationType.MENU_NAVIGATION
        val disable = disableSso(intent)
        return MGReWebViewFragment.newInstance(uri.toString(), screenView, navigationType, disableSso = disable)
    }

    //======================================
    // about Life cycle.
    //======================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // NOP if recreating from previous state
        if (savedInstanceState != null) return

        val fragment = newFragmentInstance()
        if (fragment != null) {
            // The fragment's factory is installed before the transaction commits.
            supportFragmentManager.fragmentFactory = fragment.createFragmentFactory()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, FRAGMENT_TAG)
                .addToBackStack(null)
                .commit()
        }
    }

    //======================================
    // about Option-menu
    //======================================
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // No item is passed to the superclass while navigation control is off.
        if (!canHomeIconControllable) {
            return false
        }
        // ナビゲーションに戻るが指定されている場合は無視
        if (getNavigationType(intent) != MGReWebViewNavigationType.NAVIGATION_BACK_CLOSE && item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    //======================================
    // about Initialize.
    //======================================
    // コンテンツViewの設定
    override fun setupViews() {
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        // A missing title shows an empty toolbar title.
        toolbar.title = titleString ?: ""
        setSupportActionBar(toolbar)

        // ホームアイコンを閉じるアイコンに差し替え
        initHomeIconSetting()

        // タイトル指定時はヘッダーアイコンを非表示
        val isShow = titleString == null && resourceUtils.getBoolean(R.bool.webview_show_header_icon_on_modal)
        binding.iconImage.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Called from setupViews and again each time setNavigationControllable(true) is called.
     */
    private fun initHomeIconSetting() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        val ab = supportActionBar
        ab?.run {
            setHomeButtonEnabled(false)
            setDisplayHomeAsUpEnabled(false)
        }
    }

    //======================================
    // about Short-cut key.
    //======================================
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // If the fragment moves back in its page history, the activity stays open; otherwise it
        // finishes. False is returned in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val fragment = baseWebViewFragment
            if (fragment != null && fragment.goBack()) {
                return false
            }
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    //======================================
    // about Page-progress.
    //======================================

    override fun setIndicatorProgress(newProgress: Int) {
        // Values outside 0 to 100 are only logged and leave the bar unchanged.
        if (newProgress < 0 || newProgress > 100) {
            MGReLogger.d("newProgress value must be between %d and %d", 0, 100)
            return
        }

        // A fade at 100 leaves the bar transparent, so a new load starting at 0 restores full
        // opacity. For example, 0 then 50 then 100 shows the bar and fades it out over 400 ms.
        if (newProgress == 0) {
            binding.progressIndicator.alpha = 1f
        }

        binding.progressIndicator.apply {
            visibility = View.VISIBLE
            progress = newProgress
            if (newProgress == 100) {
                this.animate().alpha(0f).setDuration(400)
            }
        }
    }

    override fun moveUriEvent(
        pageName: String?,
        detailParam: String?,
        tabId: Int?,
        uri: Uri?
    ) {
        // The tab id only picks this branch; its value is not put in the intent. The new-task and
        // clear-task flags restart the main screen as a fresh task.
        if (tabId != null) {
            MGReBaseApplication.getInstance().activityLocator.mainActivityIntent.run {
                if (uri != null) data = uri
                putExtra("KeyNotificationTimestamp", System.currentTimeMillis())
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(this)
            }
        } else {
            // getActivity() returns this activity.
            MGReBaseApplication.getInstance().moveUriEvent(activity, pageName, detailParam)
        }
    }

    companion object {
        /**
         * The class name is both the tag used at commit and the one looked up by
         * baseWebViewFragment.
         */
        private val FRAGMENT_TAG = MGReWebViewFragment::class.java.name
        private const val NAVIGATION_TYPE = "navigation_type"
        private const val TITLE = "title"
        private const val SCREENVIEW = "screenview"
        private const val DISABLE_SSO = "disable_sso"

        /**
         * Generates overloads so Java callers can leave out trailing arguments.
         */
        @JvmOverloads
        fun createIntent(
            uri: Uri,
            screenView: ScreenView? = null,
            navigationType: MGReWebViewNavigationType? = null,
            title: String? = null,
            disableSso: Boolean = false
        ): Intent {
            return Intent(MGReBaseApplication.getAppContext(), MGReWebViewActivity::class.java).also {
                it.data = uri
                it.putExtra(SCREENVIEW, screenView)
                // The cast picks the Parcelable putExtra overload that getNavigationType reads
                // back with getParcelableExtra. A null type is still stored, so hasExtra is true
                // and the caller gets null.
                it.putExtra(NAVIGATION_TYPE, navigationType as? Parcelable)
                it.putExtra(TITLE, title)
                it.putExtra(DISABLE_SSO, disableSso)
            }
        }

        fun getScreenView(intent: Intent?): ScreenView? {
            if (intent != null && intent.hasExtra(SCREENVIEW)) {
                return intent.getParcelableExtra(SCREENVIEW)
            }
            return null
        }

        fun getNavigationType(intent: Intent?): MGReWebViewNavigationType? {
            if (intent != null && intent.hasExtra(NAVIGATION_TYPE)) {
                return intent.getParcelableExtra(NAVIGATION_TYPE)
            }
            return null
        }

        /**
         * Absent extras and null intents both mean false.
         */
        fun disableSso(intent: Intent?): Boolean {
            if (intent != null && intent.hasExtra(DISABLE_SSO)) {
                return intent.getBooleanExtra(DISABLE_SSO, false)
            }
            return false
        }
    }
}
