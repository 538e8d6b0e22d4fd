/*
 * Shared contract for error IDs: MGReError formats this ordinal into its error code prefix.
 */
package jp.tallevel.core.error

/**
 * エラーID共通インターフェース
 */
interface MGReErrorIdentifier {
    val ordinal: Int
}
