/*
 * Claims read from an EAP token; an absent claim stays null.
 */
package jp.co.brimetec.engagementanalytics.jwt

internal data class EapTokenPayload(val userId: Int?, val code: String?, val deviceId: Int?)
