package jp.tallevel.webview.datamodel

import android.os.Parcelable

import jp.tallevel.core.data.DataModel

import kotlinx.parcelize.Parcelize

/**
 * ベーシック認証の情報（domain に一致するホストに username / password で応答する）
 */
@Parcelize
data class MGReWebViewBasicAuth(
    val domain: String,
    val username: String,
    val password: String,
) : DataModel, Parcelable
