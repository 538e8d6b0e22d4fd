/*
 * Declares network error IDs 1 to 3; these ordinals overlap the application IDs, so only the ID
 * type tells them apart.
 */
@file:JvmName("MGReNetworkErrorCaseKt")

package jp.tallevel.core.error.network

val MGReNetworkErrorCase.DISCONNECTED: MGReNetworkErrorID get() = MGReNetworkErrorID(1)
val MGReNetworkErrorCase.UNREACHABLE: MGReNetworkErrorID get() = MGReNetworkErrorID(2)
val MGReNetworkErrorCase.UNSPECIFIED: MGReNetworkErrorID get() = MGReNetworkErrorID(3)
