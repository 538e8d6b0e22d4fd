/*
 * Lists the external content kinds; each @Json name is the string that ExternalContent.type is
 * compared against.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.Json

enum class ExternalContentType {
    @Json(name = "facebook")
    FACEBOOK,
    @Json(name = "twitter")
    TWITTER,
    @Json(name = "blog")
    BLOG,
    @Json(name = "youtube")
    YOUTUBE,
    @Json(name = "instagram")
    INSTAFRAM,
    @Json(name = "unknown")
    UNKNOWN
}
