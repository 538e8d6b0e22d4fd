/*
 * Identifies an HTTP error by its ordinal; two IDs are equal when their ordinals match.
 */
package jp.tallevel.core.error.http

import jp.tallevel.core.error.MGReErrorIdentifier

data class MGReHttpErrorID(override val ordinal: Int) : MGReErrorIdentifier
