package jp.tallevel.core.error.api

import jp.tallevel.core.error.MGReErrorIdentifier

/**
 * APIエラーID
 */
data class MGReAPIErrorID(override val ordinal: Int): MGReErrorIdentifier
