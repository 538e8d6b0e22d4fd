/*
 * Classifies MGRe tokens and extracts their claims with the auth0 JWT library. Decode failures and
 * any other runtime exception during parsing are reported to the optional logger. They then yield
 * false or null, so callers never see an exception. With no logger, failures are silent.
 */
package jp.co.brimetec.engagementanalytics.jwt

import com.auth0.android.jwt.DecodeException
import com.auth0.android.jwt.JWT
import jp.co.brimetec.engagementanalytics.logger.Logger

internal object MGReJwtUtil {
    /**
     * Java callers also get an overload without the logger, which passes null.
     */
    @JvmOverloads
    fun isMGReToken(mgreToken: String?, logger: Logger? = null): Boolean {
        if (mgreToken == null) return false
        return try {
            val jwt = JWT(mgreToken)
            val claims = jwt.claims
            // Both claims must be present; their values are not checked here.
            claims.containsKey("mgre_id") && claims.containsKey("tenant_code")
        } catch (e: DecodeException) {
            // デコードに失敗した場合はfalseを返す
            logger?.logWarn(e)
            false
        } catch (e: RuntimeException) {
            // その他の例外もログに出してfalseを返す
            logger?.logWarn(e)
            false
        }
    }

    @JvmOverloads
    fun toPayload(mgreToken: String?, logger: Logger? = null): MGReTokenPayload? {
        if (mgreToken == null) return null

        val jwt = try {
            JWT(mgreToken)
        } catch (e: DecodeException) {
            // パースに失敗したらnullを返す
            logger?.logWarn(e)
            return null
        } catch (e: RuntimeException) {
            // その他の例外もログに出してnullを返す
            logger?.logWarn(e)
            return null
        }

        var userId: Int? = null
        var deviceId: Int? = null
        var mgreId: String? = null
        var tenantCode: String? = null

        val claims = jwt.claims
        // Missing claims leave their fields null rather than failing the whole payload.
        for ((key, value) in claims) {
            if (key == null) continue
            when (key) {
                "user_id" -> userId = value.asInt()
                "device_id" -> deviceId = value.asInt()
                "mgre_id" -> mgreId = value.asString()
                "tenant_code" -> tenantCode = value.asString()
            }
        }

        // The arguments follow the payload's constructor order, with `mgreId` before `tenantCode`.
        return MGReTokenPayload(userId, mgreId, tenantCode, deviceId)
    }
}
