/*
 * Immutable value bundling tenant, service and environment strings, with generated equality.
 */
package jp.co.brimetec.engagementanalytics

data class Config(
        val tenant: String,
        val service: String,
        val env: String
)
