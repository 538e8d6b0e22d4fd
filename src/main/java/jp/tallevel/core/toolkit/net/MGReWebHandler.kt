/*
 * Decides where a URL is shown. Both entry points first substitute the user code into the URL.
 * openWebSite uses the in-app WebView for SSO or WebView-listed sites. Otherwise it tries an
 * external app, then the Facebook app, and then a Custom Tab. openWebSiteViaDeeplink is stricter:
 * it uses the WebView only for its display domains, and otherwise shows an error dialog instead of
 * leaving the app.
 */
package jp.tallevel.core.toolkit.net

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.customtabsclient.ChromeCustomTabsHelper
import jp.tallevel.core.toolkit.customtabsclient.launchUri
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.util.MGReViewUtils
import jp.tallevel.datamodel.extensions.canLaunchFacebookApp
import jp.tallevel.datamodel.extensions.facebookIntent
import jp.tallevel.datamodel.extensions.hasLaunchApp
import jp.tallevel.webview.MGReSsoUtils
import jp.tallevel.webview.MGReWebViewNavigationType
import jp.tallevel.webview.ui.MGReWebViewActivity

object MGReWebHandler {

    /**
     * WebViewでWebサイトを表示（ SSO のルールに準じて）
     *
     * SSO対象URL以外の場合、アプリ未インストールの場合にはカスタムタブで表示
     *
     * @param context context
     * @param uri 飛び先のURL
     * @param navigationType 画面遷移種別
     */
    fun openWebSite(
        context: Context,
        uri: Uri,
        navigationType: MGReWebViewNavigationType = MGReWebViewNavigationType.MENU_NAVIGATION
    ) {
        // URLに合致する文字を置換
        val url = uri.replaceWithUserCode()
        val urlString = url.toString()
        // The SSO and WebView checks run on the substituted string, so a placeholder in the raw
        // URL does not decide the route.
        if (MGReSsoUtils.isSsoSite(urlString) || MGReSsoUtils.isWebViewSite(urlString)) {
            // 対象ならWebViewで開く
            context.startActivity(
                MGReWebViewActivity.createIntent(
                    url,
                    navigationType = navigationType
                )
            )
        } else {
            try {
                // Only an Activity gets the external-app and Facebook attempts; any other Context
                // goes straight to a plain Custom Tab.
                if (context is Activity) {
                    // Web で開くことが可能な Action が存在するなら 1. 外部で開く 2. Custom Tab で開く
                    if (url.hasLaunchApp(context)) {
                        MGReViewUtils.startActivityForActionView(context, url) // 外部で開く
                        // Each successful hand-off returns, so the Custom Tab below opens only
                        // when no app took the URL.
                        return
                    } else if (url.canLaunchFacebookApp(context)) {
                        try {
                            // facebookapp 用のURLへ変換
                            context.startActivity(url.facebookIntent())
                            return
                        } catch (e: Exception) {
                            // A failed Facebook launch is only logged, and control falls through
                            // to the Custom Tab.
                            MGReLogger.w(e)
                        }
                    }
                    // 外部で開けなかった場合は Custom Tab で開く
                    val customTabsIntent: CustomTabsIntent = ChromeCustomTabsHelper.createCustomTabsIntentAffinity(context)
                    customTabsIntent.launchUri(context, url)
                } else {
                    // フォールバックとしてカスタムタブで開く
                    val customTabsIntent = ChromeCustomTabsHelper.createCustomTabsIntent(context)
                    customTabsIntent.launchUri(context, url)
                }
            } catch (exception: ActivityNotFoundException) {
                MGReLogger.w(exception)
            }
        }
    }

    /**
     * WebViewでWebサイトを表示（ディープリンク）
     *
     * @param context context
     * @param uri 飛び先のURL
     * @param navigationType 画面遷移種別
     */
    fun openWebSiteViaDeeplink(
        context: Context,
        uri: Uri,
        navigationType: MGReWebViewNavigationType = MGReWebViewNavigationType.MENU_NAVIGATION
    ) {
        // URLに合致する文字を置換
        val url = uri.replaceWithUserCode()
        val urlString = url.toString()

        // FragmentManager取得
        val fragmentManager = MGReViewUtils.getFragmentManager(context) ?: return

        if (MGReSsoUtils.isMatchWebViewDisplayDomain(urlString)) {
            context.startActivity(
                MGReWebViewActivity.createIntent(
                    url,
                    navigationType = navigationType
                )
            )
        } else {
            // A destroyed FragmentManager cannot show the dialog, so the error is then silently
            // skipped.
            if (!fragmentManager.isDestroyed) {
                // アラート表示
                val errorDialog =
                    AlertDialogFragment.newInstance(
                        ResourceUtils.getString(R.string.error_can_not_display)
                    )
                // The dialog only needs a positive button that closes it; the negative callback
                // does nothing.
                errorDialog.setDialogListener(object : AlertDialogFragment.DialogListener {
                    override fun onPositiveButtonClick() {
                        errorDialog.dismiss()
                    }

                    override fun onNegativeButtonClick() {
                    }
                })
                errorDialog.show(fragmentManager, null)
            }
        }
    }
}
