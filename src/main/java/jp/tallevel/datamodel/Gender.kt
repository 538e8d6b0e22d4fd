/*
 * Sends and receives the lowercase JSON names through @Json, for example FEMALE as "female".
 */
package jp.tallevel.datamodel

import com.squareup.moshi.Json

/**
 * 性別（送信時は小文字の名前）
 */
enum class Gender {
    @Json(name = "male") MALE,
    @Json(name = "female") FEMALE,
    @Json(name = "unselected") UNSELECTED
}
