/*
 * Outcome of accepting a scan: Accept or Reject, each with an optional message, and Reject may
 * also carry the causing throwable.
 */
package jp.tallevel.core.toolkit.scan

sealed class ScanAcceptResult {

    abstract val message: String?

    data class Accept(
        override val message: String? = null
    ) : ScanAcceptResult()

    data class Reject(
        override val message: String? = null,
        val throwable: Throwable? = null
    ) : ScanAcceptResult()
}
