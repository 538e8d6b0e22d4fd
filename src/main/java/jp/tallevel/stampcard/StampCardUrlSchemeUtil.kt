/*
 * Rewrites and classifies stamp card deeplink URLs. convertStampCardUrlScheme swaps the shared
 * scheme for the stamp card prefix, but only when the URL starts with the module's scheme.
 * toDeeplinkType parses the URL and compares its host with the hosts held by DeeplinkType. The
 * launch host is split further by isPostStampDeeplink, which checks for a token query parameter.
 */
package jp.tallevel.stampcard

import android.net.Uri

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils

/**
 * スタンプカードモジュールとして、共通のURLスキーマにモジュール固有のパラメータを付与するユーティリティクラス
 */
object StampCardUrlSchemeUtil {

    /**
     * URL schemeが [StampCardModule.urlScheme] から始まる時に、スタンプカードモジュールの文字列に置換して返す
     * @param targetUrl 対象のURL文字列
     * @return 置換後のURL文字列。置換対象でない場合はnullを返す
     */
    fun convertStampCardUrlScheme(targetUrl: String): String? {
        if (targetUrl.startsWith(StampCardModule.getUrlScheme())) {
            // Kotlin's replace changes every occurrence of the scheme-with-slashes text in the
            // URL, not only the leading one.
            return targetUrl.replace(UrlSchemeUtil.getSchemeWithSlashes(), ResourceUtils.getString(R.string.stampcard_url_scheme_prefix))
        }
        return null
    }

    /**
     * Null or blank input returns UNDEFINED without parsing. POST_STAMP's own host is never
     * compared here; POST_STAMP comes only from the launch host plus a token. For example, the
     * launch host with ?token=abc gives POST_STAMP, while ?token= gives LAUNCH_STAMPCARD.
     */
    fun toDeeplinkType(url: String?): DeeplinkType =
        if (url.isNullOrBlank()) {
            DeeplinkType.UNDEFINED
        } else {
            val uri = Uri.parse(url)
            val host = uri.host
            when {
                host == DeeplinkType.LAUNCH_STAMPCARD.host -> {
                    if (isPostStampDeeplink(url)) {
                        DeeplinkType.POST_STAMP
                    } else {
                        DeeplinkType.LAUNCH_STAMPCARD
                    }
                }
                host == DeeplinkType.LAUNCH_QR_READER.host -> {
                    DeeplinkType.LAUNCH_QR_READER
                }
                else -> {
                    MGReLogger.w("identifyDeeplinkType: undefined DeeplinkType detected. url: $url")
                    DeeplinkType.UNDEFINED
                }
            }
        }

    /**
     * Parses the URL again and needs a non-blank token value; a token that is present but empty
     * counts as absent.
     */
    private fun isPostStampDeeplink(url: String?): Boolean =
        url.isNullOrBlank().not() && !Uri.parse(url).getQueryParameter("token").isNullOrBlank()

    /**
     * スタンプモジュールのDeeplink種別
     */
    enum class DeeplinkType(val host: String) {
        // The host strings are read through ResourceUtils when the enum class first loads, so
        // string resources must be reachable by then.
        LAUNCH_STAMPCARD(ResourceUtils.getString(R.string.stampcard_url_scheme_host_launch_stampcard)),
        POST_STAMP(ResourceUtils.getString(R.string.stampcard_url_scheme_host_post_stamp)),
        LAUNCH_QR_READER(ResourceUtils.getString(R.string.stampcard_url_scheme_host_launch_qr)),
        UNDEFINED("undefined"),
    }
}
