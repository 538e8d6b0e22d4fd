package jp.tallevel.webview.datamodel

import android.os.Parcelable

import jp.tallevel.core.data.DataModel

import kotlinx.parcelize.Parcelize

/**
 * WebView でこのドメインを開くときに付ける SSO 情報（Cookie・ヘッダー・クエリパラメーター）
 */
@Parcelize
data class MGReSso(
    val domain: String,
    val cookies: List<MGReCookie>? = null,
    val headers: Map<String, String>? = null,
    val queryParameters: Map<String, String>? = null,
) : DataModel, Parcelable
