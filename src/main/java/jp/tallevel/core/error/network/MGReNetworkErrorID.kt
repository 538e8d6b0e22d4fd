/*
 * Identifies a network error by its ordinal; equality needs both the same type and the same
 * ordinal.
 */
package jp.tallevel.core.error.network

import jp.tallevel.core.error.MGReErrorIdentifier

data class MGReNetworkErrorID(override val ordinal: Int) : MGReErrorIdentifier
