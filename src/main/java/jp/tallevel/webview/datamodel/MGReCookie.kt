/*
 * A cookie description read from JSON through a Moshi-generated adapter, with snake_case keys
 * mapped to fields, that can also be passed as a Parcelable. getCookieString turns it into the
 * string form that CookieManager.setCookie takes.
 */
package jp.tallevel.webview.datamodel

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.tallevel.core.data.DataModel

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MGReCookie(
    val domain: String? = null,
    val name: String,
    val value: String,
    val path: String? = null,
    val expires: String? = null,
    @Json(name = "max_age") val maxAge: Long? = null,
    val secure: Boolean? = null,
    @Json(name = "http_only") val httpOnly: Boolean? = null,
    @Json(name = "same_site") val sameSite: String? = null,
) : DataModel, Parcelable {
    /**
     * Only attributes that are set are appended, joined by ";" with no space. For example, name a,
     * value 1, path "/" and secure true give "a=1;path=/;secure". A max age of 0 is still written;
     * domain and expires are skipped when blank, but path and SameSite only when empty.
     */
    fun getCookieString(): String {
        val list = mutableListOf<String>()
        list += "$name=$value"
        if (domain.isNullOrBlank().not()) {
            list += "domain=$domain"
        }
        if (path.isNullOrEmpty().not()) {
            list += "path=$path"
        }
        if (expires.isNullOrBlank().not()) {
            list += "expires=$expires"
        }
        if (maxAge != null) {
            list += "max-age=$maxAge"
        }
        if (secure == true) {
            list += "secure"
        }
        if (httpOnly == true) {
            list += "httponly"
        }
        if (sameSite.isNullOrEmpty().not()) {
            list += "SameSite=$sameSite"
        }
        return list.joinToString(";")
    }
}
