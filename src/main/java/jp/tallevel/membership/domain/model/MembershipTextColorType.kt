/*
 * Parses the membership card text color setting and supplies the matching color and shadow flag
 * from resources. UNKNOWN is drawn exactly like WHITE.
 */
package jp.tallevel.membership.domain.model

import java.util.Locale

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils

/**
 * 会員証の文字色設定
 */
enum class MembershipTextColorType {
    // 白色
    WHITE,

    // 黒色
    BLACK,

    // 不明
    UNKNOWN;

    companion object {
        fun of(textColorTypeStr: String): MembershipTextColorType {

            // The comparison ignores case, so "white" gives WHITE, and "red" or an empty string
            // falls through to UNKNOWN.
            when (textColorTypeStr.uppercase(Locale.ROOT)) {
                "WHITE" -> return WHITE
                "BLACK" -> return BLACK
            }
            MGReLogger.w("unknown text color type detected: $textColorTypeStr")
            return UNKNOWN
        }
    }

    /**
     * The color is looked up in resources on every read, so it is never cached on the enum;
     * UNKNOWN uses the white text color.
     */
    val color: Int get() {
        return when (this) {
            WHITE, UNKNOWN -> ResourceUtils.getColor(R.color.MembershipCardWhiteTextColor)
            BLACK -> ResourceUtils.getColor(R.color.MembershipCardBlackTextColor)
        }
    }

    /**
     * The shadow flag follows the same pairing as `color`, so UNKNOWN uses the white text shadow
     * setting.
     */
    val hasShadow: Boolean get() {
        return when (this) {
            WHITE, UNKNOWN -> ResourceUtils.getBoolean(R.bool.MembershipCardWhiteTextHasShadow)
            BLACK -> ResourceUtils.getBoolean(R.bool.MembershipCardBlackTextHasShadow)
        }
    }
}
