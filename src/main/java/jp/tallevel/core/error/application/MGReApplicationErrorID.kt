/*
 * Identifies an application error by its ordinal; data class equality compares only that ordinal.
 */
package jp.tallevel.core.error.application

import jp.tallevel.core.error.MGReErrorIdentifier

data class MGReApplicationErrorID(override val ordinal: Int) : MGReErrorIdentifier
