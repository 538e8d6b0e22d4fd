package jp.tallevel.face

import android.net.Uri

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.str.ResourceUtils

/**
 * 顔認証（Face）の設定
 */
object FaceUtils {

    /** 顔認証を使うか */
    val useFace: Boolean
        get() = ResourceUtils.getBoolean(R.bool.enable_face)

    /** 顔認証ページのドメイン（登録ページ face_registration_url のホスト） */
    fun getFaceSsoDomain(): String = Uri.parse(ResourceUtils.getString(R.string.face_registration_url)).host.orEmpty()

    /** 顔認証の登録完了で呼ばれる URI（<app_scheme>://<face_webview_scheme_host_registered>?token=...）か */
    fun isRegisteredUri(uri: Uri): Boolean =
        uri.scheme == UrlSchemeUtil.getScheme() && uri.host == ResourceUtils.getString(R.string.face_webview_scheme_host_registered)
}
