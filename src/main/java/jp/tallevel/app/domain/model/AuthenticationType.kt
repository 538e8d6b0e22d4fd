/*
 * Maps the integer authentication code from a core integer resource onto one of three enum
 * constants. Each constant holds its own code. The companion getter reads
 * R.integer.app_authentication_type_code through ResourceUtils and matches it against each
 * constant's code. The is* flags compare code with each constant's code, and typeString turns
 * those flags into a fixed Japanese display label.
 */
package jp.tallevel.app.domain.model

import jp.tallevel.core.R
import jp.tallevel.core.data.DataModel
import jp.tallevel.core.toolkit.str.ResourceUtils

enum class AuthenticationType(var code: Int): DataModel {
    AutoCode(code = 1),
    GuestRegular(code = 2),
    ProvisionalRegular(code = 3);

    val isAutoCode: Boolean
        get() = code == AutoCode.code
    val isGuestRegular: Boolean
        get() = code == GuestRegular.code
    val isProvisionalRegular: Boolean
        get() = code == ProvisionalRegular.code

    val typeString: String
        get() {
            // The flags are checked in declaration order. The else label is returned only when
            // code matches none of the three constant codes.
            when {
                isAutoCode -> {
                    return "本会員方式"
                }
                isGuestRegular -> {
                    return "ゲスト・本会員方式"
                }
                isProvisionalRegular -> {
                    return "仮会員・本会員方式"
                }
                else -> return "未定義"
            }
        }

    companion object {
        val authenticationType: AuthenticationType
            get() {
                // The resource is read again on every access, because the result is not cached.
                // Any value other than 1, 2 or 3 throws instead of resolving to a constant.
                val typeCode = ResourceUtils.getInteger(R.integer.app_authentication_type_code)
                return when (typeCode) {
                    AutoCode.code -> AutoCode
                    GuestRegular.code -> GuestRegular
                    ProvisionalRegular.code -> ProvisionalRegular
                    else -> throw IllegalArgumentException("membership method code is invalid!")
                }
            }
    }
}
