/*
 * Lists usage frequency rules mapped to JSON strings. UNKNOWN has no @Json name, so Moshi matches
 * it by its constant name.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.Json

enum class UsageRule {
    @Json(name = "once_only")
    ONCE_ONLY,

    @Json(name = "unlimited")
    UNLIMITED,

    @Json(name = "once_a_day")
    ONCE_A_DAY,

    @Json(name = "one_day_unlimited")
    ONE_DAY_UNLIMITED,

    UNKNOWN
}
