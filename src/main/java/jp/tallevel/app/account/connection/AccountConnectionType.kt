/*
 * Lists connection variants, and getUseType always returns ENTERPRISE.
 */
package jp.tallevel.app.account.connection

enum class AccountConnectionType {
    CLASSIC,
    STANDARD,
    ENTERPRISE;

    companion object {
        fun getUseType(): AccountConnectionType {
            return AccountConnectionType.ENTERPRISE
        }
    }
}
