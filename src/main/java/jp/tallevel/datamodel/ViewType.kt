/*
 * Lists the ways content may be shown, each mapped by @Json to a JSON string.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.Json

enum class ViewType {
    @Json(name = "native")
    NATIVE,

    @Json(name = "webview")
    WEBVIEW,

    @Json(name = "url_scheme")
    URL_SCHEME,

    @Json(name = "none")
    NONE
}
