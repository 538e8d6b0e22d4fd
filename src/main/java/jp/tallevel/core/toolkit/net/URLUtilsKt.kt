/*
 * Substitutes the stored user code into a URI's path, query and fragment. replaceWithUserCode
 * first lets an optional replacer swap the URI, then calls replaceWith when a code exists.
 */
@file:JvmName("URLUtilsKt")

package jp.tallevel.core.toolkit.net

import android.net.Uri
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager

/**
 * oldString を newString と置換する
 *
 * @param oldString 置換元文字列
 * @param newString 置換先文字列
 * @return 置換後のUri
 */
fun Uri.replaceWith(oldString: String, newString: String): Uri {

    // Opaque URIs such as mailto: have no hierarchical parts to rebuild.
    if(isOpaque) {
        // OpaqueURIの場合はSubstitutionできないため置換しない
        return this
    }

    val uri = encodedSchemeSpecificPart ?: return this

    // The fragment is checked separately because the scheme-specific part excludes it.
    if (!uri.contains(oldString) && encodedFragment?.contains(oldString) != true) {
        // 置換対象が存在しない
        return this
    }

    val builder = buildUpon()

    // path
    encodedPath?.let { path ->
        if (path.contains(oldString)) {
            builder.encodedPath(path.replace(oldString, newString))
        }
    }

    // query
    encodedQuery?.let { query ->
        if (query.contains(oldString)) {
            // The lookahead skips a match followed by "=", so a parameter name stays put:
            // "__CODE__=__CODE__" becomes "__CODE__=1234".
            val code = query.replace("$oldString(?!=)".toRegex(), newString)
            builder.encodedQuery(code)
        }
    }

    // fragment
    encodedFragment?.let { fragment ->
        if (fragment.contains(oldString)) {
            builder.fragment(fragment.replace(oldString, newString))
        }
    }
    return builder.build()
}

/**
 * targetStrをユーザーコードに置換する
 *
 * 原則としてユーザーコードと響くことなく置換可能だが、
 * 文字とドメインの指定を誤っている場合間違った置換を行ってしまう可能性
 *
 * @param targetStr 置換対象の文字（default: __CODE__）
 * @param prefs 共通のSharedPreferencesManager
 * @param replacer 置換前にURLを差し替える処理
 * @return 置換後のuri
 */
fun Uri.replaceWithUserCode(
    targetStr: String = "__CODE__",
    prefs: SharedPreferencesManager = SharedPreferencesManager.instance,
    replacer: URLUtils.MGReUriReplacer? = MGReBaseApplication.instance.commonFunctionalityLocator.mgReUriReplacer
): Uri {
    // A replacer returning null falls back to the original URI.
    val target = replacer?.replace(this) ?: this
    // A null or empty user code leaves the URL unchanged, placeholder included.
    val code = prefs.userCode
    return when {
        // 会員コードがなかったらそのまんまのURLを返す
        code.isNullOrEmpty() -> target
        else -> target.replaceWith(targetStr, code)
    }
}
