/*
 * Maps each screen the shared navigation interface asks for to an intent built by this app's
 * activities, mostly by forwarding to their own createIntent factories. The sign-up entry is the
 * only one that chooses its target at runtime, and the account-info edit entry returns null.
 */
package jp.tallevel.app.delegate

import android.content.Intent
import android.net.Uri

import jp.tallevel.ActivityLocator
import jp.tallevel.app.R
import jp.tallevel.app.account.connection.AccountConnectionActivity
import jp.tallevel.app.account.pointmerge.PointMergeActivity
import jp.tallevel.app.account.relogin.ReLoginActivity
import jp.tallevel.app.service.DeepLinkEntryPointActivity
import jp.tallevel.app.ui.MainActivity
import jp.tallevel.app.ui.membership.restore.RestoreActivity
import jp.tallevel.app.ui.splash.SplashActivity
import jp.tallevel.app.web.login.WebLoginActivity
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.face.FaceUtils
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughActivity
import jp.tallevel.webview.ec.FutureShopUtils
import jp.tallevel.webview.ui.MGReWebViewActivity

object ActivityLocatorDelegate : ActivityLocator {
    override fun getStartingActivityIntent(): Intent = SplashActivity.createIntent()

    override fun getWalkThroughIntent(): Intent = WalkThroughActivity.createIntent()

    override fun getWalkThroughLoginIntent(): Intent = WalkThroughActivity.createLoginIntent()

    override fun getMainActivityIntent(): Intent = MainActivity.createIntent()

    override fun getDeepLinkEntryPointActivityIntent(): Intent = DeepLinkEntryPointActivity.createIntent()

    /**
     * Both restore overloads use the side-menu variant of the restore screen.
     */
    override fun getRestoreActivityIntent(): Intent = RestoreActivity.createIntentForSideMenu()

    override fun getRestoreActivityIntent(title: String): Intent = RestoreActivity.createIntentForSideMenu(title)

    override fun getAccountConnectionIntent(): Intent = AccountConnectionActivity.createIntent()

    override fun getAccountConnectionIntent(title: String?): Intent = AccountConnectionActivity.createIntent(title)

    override fun getReLoginIntent(title: String?): Intent = ReLoginActivity.createIntent(title)

    /**
     * Picks the registration page in priority order: FutureShop SSO first, then the face
     * registration URL, else the plain registration URL, so with both flags on the FutureShop URI
     * wins. The page opens in the in-app web view activity.
     */
    override fun getSignUpIntent(title: String): Intent? {
        val uri = when {
            FutureShopUtils.useFutureShopSso -> FutureShopUtils.getFutureShopRegistrationUri()
            FaceUtils.useFace -> Uri.parse(ResourceUtils.getString(R.string.face_registration_url))
            else -> Uri.parse(ResourceUtils.getString(R.string.registration_url))
        }
        // A null URI from the chosen branch gives a null intent instead of an exception.
        return uri?.let { MGReWebViewActivity.createIntent(it) }
    }

    override fun getWebLoginIntent(): Intent {
        return WebLoginActivity.createIntent()
    }

    override fun getPointMergeIntent(title: String?): Intent {
        return PointMergeActivity.createIntent(title)
    }

    /**
     * Always null, so callers get no account-info edit screen from this locator.
     */
    override fun getAccountInfoEditIntent(title: String?): Intent? {
        return null
    }
}
