/*
 * Claims read from an MGRe token; absent claims stay null.
 */
package jp.co.brimetec.engagementanalytics.jwt

internal data class MGReTokenPayload(
    val userId: Int?,
    val mgreId: String?,
    val tenantCode: String?,
    val deviceId: Int?
)
