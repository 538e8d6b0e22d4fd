/*
 * Lists usability states, each mapped by @Json to the lowercase string used in JSON.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.Json

enum class UsableStatus {
    @Json(name = "active")
    ACTIVE,

    @Json(name = "inactive")
    INACTIVE,

    @Json(name = "coming_soon")
    COMING_SOON,

    @Json(name = "end_soon")
    END_SOON,

    @Json(name = "used_in_today")
    USED_IN_TODAY
}
