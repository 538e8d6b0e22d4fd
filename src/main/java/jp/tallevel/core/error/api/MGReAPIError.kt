package jp.tallevel.core.error.api

import jp.tallevel.core.error.MGReError

/**
 * APIエラー
 */
class MGReAPIError(id: MGReAPIErrorID, message: String? = null) :
    MGReError(id, message)
