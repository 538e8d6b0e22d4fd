/*
 * Routes a launch to the right screen, whether it comes from a URL, a notification tap or a
 * Firebase Dynamic Link. onCreate starts in-store detection and sync, then asks Firebase to
 * resolve the intent as a dynamic link. A dynamic-link intent is left to that lookup. Any other
 * intent is routed by handleIntent, after the splash layout is shown for two seconds on the first
 * launch in the process. handleIntent sends an unauthorized user to the login deep link target or
 * the walkthrough. Otherwise it forwards the link and notification id to the main activity once
 * synchronization is ready. A resolved dynamic link is rewritten to the app's URL scheme and
 * routed through handleIntent as a new intent.
 */
package jp.tallevel.app.service

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.util.Locale
import jp.tallevel.app.MyApplication
import jp.tallevel.app.databinding.ActivitySplashBinding
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.manager.InStoreDetectionManager
import jp.tallevel.core.manager.UriPageMoveManager
import jp.tallevel.core.manager.synchronize.SynchronizeHelper
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.membership.LoginDeeplinkModule
import jp.tallevel.webview.ec.MGReAmazonPayWebViewListener

class DeepLinkEntryPointActivity : AppCompatActivity(), StartupCancelSetting {

    companion object {
        /**
         * Delay in milliseconds between showing the splash layout and routing the intent on the
         * first launch.
         */
        const val SPLASH_TIMEOUT = 2000L

        fun createIntent(): Intent = Intent(MGReBaseApplication.appContext, DeepLinkEntryPointActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        InStoreDetectionManager().initialize()
        SynchronizeHelper.get().updateIfExpired()
        // The lookup is registered for every launch intent. Its empty-result and failure callbacks
        // finish the activity only for a dynamic-link intent, so other intents still reach the
        // routing below.
        registerFirebaseDynamicLinksHandler(intent)

        if (isFirebaseDynamicLinksIntent(intent)) {
            // do nothing if intent is handled by firebase dynamic links
            return
        }

        // isSplashDone is held by the application, so only the first launch in a process shows the
        // splash, and later launches route at once.
        if (MyApplication.getInstance().isSplashDone) {
            handleIntent(intent)

        } else {
            MyApplication.getInstance().cancelStartup()
            // The flag is set before the delayed routing runs, so a launch arriving during the two
            // seconds skips the splash.
            MyApplication.getInstance().isSplashDone = true

            val binding = DataBindingUtil.setContentView<ActivitySplashBinding>(this, jp.tallevel.app.R.layout.activity_splash)
            setContentView(binding.root)
            val rootLayout = binding.rootLayout
            rootLayout.visibility = View.VISIBLE

            // The lambda reads the activity's intent when it runs, two seconds after this post.
            Handler(Looper.getMainLooper()).postDelayed({
                handleIntent(intent)
            }, SPLASH_TIMEOUT)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (intent != null) {
            // An intent delivered to a running instance is routed immediately, without the splash.
            handleIntent(intent)
        }
    }

    /**
     * Both notification taps and resolved dynamic links end here, so it accepts the link and id
     * under either extra name.
     */
    private fun handleIntent(intent: Intent) {
        // The dynamic-link path stores the link under "uri", while a notification tap carries it
        // under "KeyNotificationUrlscheme".
        var url = intent.getStringExtra("uri")
        if (url == null) {
            url = intent.getStringExtra("KeyNotificationUrlscheme")
        }
        // A non-numeric or absent "notification_id" gives null and falls back to the int extra.
        // For example, "42" gives 42, while "abc" with no int extra gives -1.
        var notificationId = intent.getStringExtra("notification_id")?.toIntOrNull()
        if (notificationId == null) {
            notificationId = intent.getIntExtra("KeyNotificationId", -1)
        }

        if (!AccountManager.isAuthorized()) {
            val uriSchemeString = intent.dataString?.substringBefore("?")
            if (hasLoginDeeplinkModule() && LoginDeeplinkModule.get().getTargetUrlScheme() == uriSchemeString) {
                if (!isTaskRoot) {
                    overridePendingTransition(jp.tallevel.app.R.anim.enter_from_right, jp.tallevel.app.R.anim.enter_from_right)
                }
                // Unlike the walkthrough branch, this branch leaves this activity open.
                startActivity(LoginDeeplinkModule.get().getTargetIntent())
                return
            } else {
                startActivity(MGReBaseApplication.getInstance().activityLocator.walkThroughIntent)
                finish()
                return
            }
        }

        val mainActivityIntent = MGReBaseApplication.getInstance().activityLocator.mainActivityIntent
        // NEW_TASK with CLEAR_TOP reuses an existing main activity and clears the activities above
        // it.
        mainActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        mainActivityIntent.putExtra("KeyNotificationTimestamp", System.currentTimeMillis())
        if (url != null) {
            mainActivityIntent.putExtra("KeyNotificationUrlscheme", url)
        }
        // The id is always forwarded, as -1 when none was found.
        // MGReNotificationService.hasMGRePushInIntent therefore depends on whether a url was
        // found.
        mainActivityIntent.putExtra("KeyNotificationId", notificationId)
        mainActivityIntent.data = intent.data
        MGReBaseApplication.getInstance().cancelNextStartup()

        if (!with(UrlSchemeUtil) { isCalledByMGReInside() }) {
            with(UrlSchemeUtil) { mainActivityIntent.dropMGReSecureFlag() }
        }
        // The main activity is started only when SynchronizeHelper reports ready, and the callback
        // is scoped to this activity's lifecycleScope.
        SynchronizeHelper.get().startWhenReady(lifecycleScope) {
            startActivity(mainActivityIntent)
            finish()
        }
    }

    /**
     * True when LoginDeeplinkModule is registered as a URI model listener with UriPageMoveManager.
     */
    private fun hasLoginDeeplinkModule(): Boolean {
        return UriPageMoveManager.containsUriModelListener(LoginDeeplinkModule::class.java)
    }

    private fun registerFirebaseDynamicLinksHandler(intent: Intent) {
        // Only a dynamic link intent is left to this handler; other intents are routed by onCreate.
        val isDynamicLinkIntent = isFirebaseDynamicLinksIntent(intent)
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->

                if (pendingDynamicLinkData == null) {
                    // close DeepLinkEntryPoint if no data is available from firebase dynamics link
                    if (isDynamicLinkIntent) finish()
                    return@addOnSuccessListener
                }

                // A missing link is handled like missing link data.
                val fdlDeeplink = pendingDynamicLinkData.getLink() ?: run { if (isDynamicLinkIntent) finish(); return@addOnSuccessListener } // close DeepLinkEntryPoint if no link is available from pending dynamics link data

                // The analytics event is sent before any routing, including for links that Amazon
                // Pay consumes.
                MyApplication.getCustomizedGAManager().sendFdlEvent(fdlDeeplink)

                val isAmazonPayDeepLinkHandled = MGReAmazonPayWebViewListener.handleAmazonPayDeepLink(fdlDeeplink)
                if (isAmazonPayDeepLinkHandled) {
                    // close DeepLinkEntryPoint when deep link handled by amazon pay
                    finish()
                    return@addOnSuccessListener
                }

                val urlScheme = UrlSchemeUtil.getScheme()

                // replace the scheme and host of the FDL deep link with the app's URL scheme
                val uriBuilder = fdlDeeplink.buildUpon().scheme(urlScheme).authority("")
                val replaceUriAuthority = uriBuilder.build().toString().replaceFirst("$urlScheme:///", "$urlScheme://")

                // pass the link on in the "uri" extra, the same key a push notification uses
                val intent = Intent().apply {
                    putExtra("uri", replaceUriAuthority.toUri().toString())
                    data = replaceUriAuthority.toUri()
                }
                // The new intent has no notification extras, so handleIntent forwards the
                // notification id as -1.
                handleIntent(intent)
            }
            .addOnFailureListener(this) {
                // close DeepLinkEntryPoint when the dynamic link lookup fails
                if (isDynamicLinkIntent) finish()
            }
    }

    /**
     * True only for an https link (scheme compared case-insensitively) whose authority equals the
     * configured dynamic-links domain exactly. A null data gives false.
     */
    private fun isFirebaseDynamicLinksIntent(intent: Intent): Boolean {
        intent.data ?: return false
        val uriScheme = intent.data?.scheme?.lowercase(Locale.getDefault())
        val uriAuthority = intent.data?.authority
        return uriScheme == "https" && uriAuthority == ResourceUtils.getString(jp.tallevel.app.R.string.firebase_dynamics_links_domain)
    }
}
