/*
 * Routes a URI opened from a screen to its destination. The companion's static openUri methods
 * rewrite the URI with URLUtils.replaceWithUserCode and hand it to the one shared instance, which
 * init must create first. actionEvent tries the app's own scheme against the registered
 * UriModelListener list in order until one accepts it. Otherwise it opens http URIs in the in-app
 * web handler unless defaultSystem is set, and passes other URIs to external activities, falling
 * back to a store page or an error dialog. App-scheme URIs can also show or hide a
 * bottom-navigation badge, with tabs matched by targetUriId.
 */
package jp.tallevel.core.manager

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import java.net.URISyntaxException

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.TabModule
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.net.MGReWebHandler
import jp.tallevel.core.toolkit.net.URLUtils
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.BottomNavigationActivityInterface
import jp.tallevel.core.ui.util.MGReViewUtils
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.core.ui.util.UriSilentActionModelListener

/**
 * ディープリンク遷移管理クラス
 * @property targetList ディープリンクの遷移先リスト
 */
class UriPageMoveManager(
    list: List<UriModelListener>,
    private val bottomTabs: List<TabModule> = MGReBaseApplication.getInstance().bottomNavigationModules,
    private val resourceUtils: ResourceUtils = ResourceUtils) {

    /**
     * Copies the given list, so later changes to the caller's list do not alter routing. Its order
     * decides which listener gets the first chance.
     */
    private val targetList = mutableListOf<UriModelListener>().apply { addAll(list) }
    /**
     * Returns the live mutable list, not a copy.
     */
    val targetListener get() = targetList
    companion object {
        /**
         * Set only by init. Any openUri or containsUriModelListener call before init throws
         * UninitializedPropertyAccessException.
         */
        lateinit var uriPageMoveManager: UriPageMoveManager

        /**
         * 初期化
         *
         * @param targetList ディープリンクの遷移先リスト
         */
        fun init(targetList: List<UriModelListener>) {
            // Only the first init takes effect. Later calls with another list are ignored.
            if (!this::uriPageMoveManager.isInitialized) {
                uriPageMoveManager = UriPageMoveManager(targetList)
            }
        }

        /**
         * URLからページ遷移を内部ブラウザで行う
         * 各プロジェクトで定義しているディープリンク[targetList]の遷移先と同じ場合はこのメソッドからアプリ内の各画面に遷移する
         * @param url 遷移先のURL
         * @return [url]がnullもしくは空文字の場合、または遷移先を開けなかった場合は[false] その他は[true]を返却する
         */
        @JvmStatic
        fun openUri(url: String?, uriPageMoveListener: UriPageMoveListener) =
            if (!url.isNullOrEmpty()) openUri(Uri.parse(url), uriPageMoveListener) else false

        /**
         * URLからページ遷移を内部ブラウザで行う
         * 各プロジェクトで定義しているディープリンク[targetList]の遷移先と同じ場合はこのメソッドからアプリ内の各画面に遷移する
         * @param uri 遷移先のURL
         * @return 遷移先を開けなかった場合は[false] その他は[true]を返却する
         */
        @JvmOverloads
        @JvmStatic
        fun openUri(uri: Uri?, uriPageMoveListener: UriPageMoveListener, defaultSystem: Boolean = false): Boolean {
            val replaceUri = URLUtils.replaceWithUserCode(uri)
            return uriPageMoveManager.actionEvent(replaceUri, uriPageMoveListener, defaultSystem)
        }

        /**
         * Reads the application's bottom modules directly, so it does not depend on init.
         */
        fun <T> containsBottomModules(klass: Class<T>): Boolean =
            MGReBaseApplication.getInstance().bottomNavigationModules.any {
                klass.isInstance(it)
            }

        fun <T> containsUriModelListener(klass: Class<T>): Boolean =
            uriPageMoveManager.targetListener.any {
                klass.isInstance(it)
            }
    }

    /**
     * ディープリンクで遷移する
     *
     * @param uriPageMoveListener 遷移元
     * @param uri 遷移先のURL
     * @param defaultSystem アプリがHTTP、HTTPSスキームに対応していてもシステムで開くならtrue
     * @return 遷移先を開けなかった場合は[false]、それ以外は[true]
     */
    private fun actionEvent(uri: Uri?, uriPageMoveListener: UriPageMoveListener, defaultSystem: Boolean): Boolean {
        // Only the two failed external-launch branches set this to false. Every other path returns
        // true, including an app-scheme URI that no listener accepts.
        var isBlocked = true

        // A null URI, or an opaque one such as mailto:a@b with no "//" part, skips this block and
        // falls to the run block below.
        uri?.takeIf { !it.isOpaque }?.also {
            val url = it.host + it.path
            val vos = it.getQueryParameter("vos")

            // The notification id is passed even when absent, as null.
            vos?.also { vosCode ->
                val notificationId = it.getQueryParameter("KeyNotificationId")
                MGReBaseApplication.getGAManager().setCustomDimensionVos(vosCode, notificationId)
            }

            val scheme = it.scheme
            MGReLogger.d("### url: $it")
            MGReLogger.d("### host+path: $url")
            MGReLogger.d("### vos: $vos")
            MGReLogger.d("### scheme: $scheme")

            MGReBaseApplication.getGAManager().sendDeeplinkEvent(it)

            if (scheme != null && scheme == UrlSchemeUtil.getScheme()) {
                // Runs before listener matching, so the badge changes even if no listener accepts
                // the URI.
                showBadgeIfNeeded(uri, uriPageMoveListener)
                for (uriModelListener in targetList) {
                    // サイレントなURIはサイレントアクション対応のリスナーだけが処理する
                    if (UrlSchemeUtil.isSilent(it)) {
                        if ((uriModelListener as? UriSilentActionModelListener)?.onSilentActionUri(uriPageMoveListener, url, it) == true) {
                            return true
                        }
                        continue
                    }
                    if (uriModelListener.onTargetUri(uriPageMoveListener, url, it)) {
                        return true
                    }
                }
            } else if ((URLUtils.isHttp(it) && !defaultSystem)) {
                MGReWebHandler.openWebSite(uriPageMoveListener.activity, it)
            } else {
                var intent: Intent? = null

                if (URLUtils.isIntent(it)) {
                    try {
                        intent = Intent.parseUri(it.toString(), Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clearing component and selector means the activity is chosen by intent
                        // matching, not by an explicit target written in the URI.
                        intent.component = null
                        intent.selector = null
                        if (intent.resolveActivity(uriPageMoveListener.activity.packageManager) == null) {
                            val packageName = intent.`package`

                            // 対応アプリが無い場合はストアのページを開く
                            if (packageName != null) {
                                intent = Intent(Intent.ACTION_VIEW)
                                intent.data = Uri.parse("market://details?id=$packageName")
                            } else {
                                intent = null
                            }
                        }

                        if (intent != null) {
                            MGReViewUtils.startActivityForActionViewIntent(uriPageMoveListener.activity, intent)
                        } else {
                            // No handler and no package: nothing is launched and false is
                            // returned.
                            MGReLogger.w("can not handle urlscheme: %s", it.toString())
                            isBlocked = false
                        }
                    } catch (e: URISyntaxException) {
                        // A malformed intent URI is only logged, and isBlocked stays true.
                        MGReLogger.w(e)
                    }

                } else {
                    // Reached by hierarchical URIs that are neither the app scheme nor http
                    // handled in-app, such as another app's custom scheme, or http when
                    // defaultSystem is true.
                    if (Intent(Intent.ACTION_VIEW, it).resolveActivity(uriPageMoveListener.activity.packageManager) != null) {
                        MGReViewUtils.startActivityForActionView(uriPageMoveListener.activity, it)
                    } else {
                        try {
                            MGReLogger.w("can not resolve: %s", it.toString())

                            // The launch is still attempted when resolution finds nothing. Only a
                            // thrown exception leads to the error dialog and false.
                            MGReViewUtils.startActivityForActionView(uriPageMoveListener.activity, it)
                        } catch (e: Exception) {
                            MGReLogger.w(e)
                            MGReLogger.w("can not handle urlscheme: %s", it.toString())

                            // The dialog appears only when a fragment manager is available. False
                            // is returned either way.
                            MGReViewUtils.getFragmentManager(uriPageMoveListener.activity)?.also { fragmentManager ->
                                AlertDialogFragment.newInstance(ResourceUtils.getString(R.string.error_can_not_display))
                                    .setDialogListener(object : AlertDialogFragment.DialogListener {
                                        override fun onPositiveButtonClick() {}
                                        override fun onNegativeButtonClick() {}

                                        override fun onNeutralButtonClick() {
                                            super.onNeutralButtonClick()
                                        }
                                    })
                                    .show(fragmentManager, null)
                            }
                            isBlocked = false
                        }
                    }
                }
            }
        } ?: run {
            // For a non-null opaque URI, a plain ACTION_VIEW launch is tried afterwards.
            // ActivityNotFoundException is only logged, and the result stays true.
            MGReBaseApplication.getInstance().cancelNextStartup()

            uri?.also {
                try {
                    MGReViewUtils.startActivityForActionView(uriPageMoveListener.activity, it)
                } catch (e: ActivityNotFoundException) {
                    MGReLogger.e(e)
                }
            }
        }

        return isBlocked
    }

    private fun showBadgeIfNeeded(uri: Uri?, uriPageMoveListener: UriPageMoveListener) {
        // Each guard below returns silently, so a badge changes only with a host, a
        // bottom-navigation activity, a matching listener and a badge parameter.
        uri ?: return
        val host = uri.host ?: return
        val bottomNavigationActivity = uriPageMoveListener.activity as? BottomNavigationActivityInterface ?: return
        // Takes the first listener whose targetUriId string equals the host. For example, host
        // "coupon" matches a listener whose resource resolves to "coupon".
        val listener = targetList.find { host == resourceUtils.getString(it.targetUriId) } ?: return
        val showBadgeString = uri.getQueryParameter("badge") ?: return
        // String.toBoolean is true only for "true", ignoring case. So badge=yes or badge=1 hides
        // the badge.
        val showBadge = try { showBadgeString.toBoolean() } catch (e: Exception) {
            MGReLogger.w(e)
            null
        } ?: return
        // A missing or non-numeric badge_value, such as "abc", becomes null and is passed to
        // showBadge as null.
        val badgeValue = uri.getQueryParameter("badge_value").run {
            try { this?.toInt() } catch (e: Exception) {
                MGReLogger.w(e)
                null
            }
        }

        // Every tab with the matching targetUriId is updated, not just the first one.
        bottomTabs.forEachIndexed { index, tabModule ->
            if (tabModule is UriModelListener && tabModule.targetUriId == listener.targetUriId) {
                if (showBadge) bottomNavigationActivity.showBadge(index, badgeValue) else bottomNavigationActivity.hideBadge(index)
            }
        }
    }
}
