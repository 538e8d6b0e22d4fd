package jp.tallevel.datamodel

import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel

/**
 * Values absent from the Json names, including UNKNOWN, cannot be decoded by name.
 */
enum class AccountStatus : DataModel {
    @Json(name = "guest")
    GUEST,

    @Json(name = "provisional")
    PROVISIONAL,

    @Json(name = "regular")
    REGULAR,

    /**
     * Has no Json name, so it is only produced by code, not read from JSON.
     */
    UNKNOWN;

    fun isGuest() = this === GUEST
    fun isProvisional() = this === PROVISIONAL
    fun isRegular() = this === REGULAR

    /**
     * Display label; UNKNOWN falls through to the else branch.
     */
    val statusString: String
        get() = when {
            isGuest() -> "ゲスト"
            isProvisional() -> "仮会員"
            isRegular() -> "本会員"
            else -> "未定義"
        }
}
