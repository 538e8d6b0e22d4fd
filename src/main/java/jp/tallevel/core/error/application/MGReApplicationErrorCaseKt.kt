/*
 * Declares application error IDs as extension properties on MGReApplicationErrorCase; each getter
 * builds a new ID, and two IDs are equal when their ordinals match.
 */
@file:JvmName("MGReApplicationErrorCaseKt")

package jp.tallevel.core.error.application

val MGReApplicationErrorCase.UNDECODABLE: MGReApplicationErrorID get() = MGReApplicationErrorID(1)
val MGReApplicationErrorCase.INVALID_STATE: MGReApplicationErrorID get() = MGReApplicationErrorID(2)
val MGReApplicationErrorCase.UNSPECIFIED: MGReApplicationErrorID get() = MGReApplicationErrorID(3)
val MGReApplicationErrorCase.UNKNOWN: MGReApplicationErrorID get() = MGReApplicationErrorID(4)

/**
 * ALERT_ERROR uses ordinal 100, separate from the 1 to 4 range above.
 */
val MGReApplicationErrorCase.ALERT_ERROR: MGReApplicationErrorID get() = MGReApplicationErrorID(100)
