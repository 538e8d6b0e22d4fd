/*
 * Reads JWT claims with the auth0 JWT library to classify EAP tokens and extract their payload. A
 * null token or one that fails to decode gives false or null instead of throwing. Classification
 * and extraction are separate calls, so `toPayload` does not check the token's kind itself.
 */
package jp.co.brimetec.engagementanalytics.jwt

import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT

internal object JwtUtil {
    fun isEapToken(token: String?): Boolean {
        if (token == null) return false
        return try {
            val jwt = JWT(token)
            val claims = jwt.claims
            // A token carrying both `user_id` and `mgre_id` is rejected here, which keeps MGRe
            // tokens out.
            claims.containsKey("user_id") && !claims.containsKey("mgre_id")
        } catch (e: DecodeException) {
            // デコードに失敗した場合はfalseを返す
            false
        }
    }

    fun toPayload(token: String?): EapTokenPayload? {
        if (token == null) return null

        val jwt = try {
            JWT(token)
        } catch (e: DecodeException) {
            // パースに失敗したらnull
            return null
        }

        var userId: Int? = null
        var code: String? = null
        var deviceId: Int? = null

        val claims = jwt.claims
        // Unrecognised claims are skipped, and claims that are absent leave their fields null.
        for ((key, value) in claims) {
            if (key == null) continue
            when (key) {
                "user_id" -> userId = value.asInt()
                "code" -> code = value.asString()
                "device_id" -> deviceId = value.asInt()
            }
        }
        return EapTokenPayload(userId, code, deviceId)
    }
}
