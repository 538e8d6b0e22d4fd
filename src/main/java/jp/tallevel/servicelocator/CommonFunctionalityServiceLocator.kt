package jp.tallevel.servicelocator

import jp.tallevel.core.manager.synchronize.SynchronizeApiManagerInterface
import jp.tallevel.core.toolkit.net.URLUtils

/**
 * Both hooks default to null, so implementers override only what they provide.
 */
interface CommonFunctionalityServiceLocator {
    /**
     * URIの置換
     */
    val mGReUriReplacer: URLUtils.MGReUriReplacer?
        get() = null

    /**
     * 同期処理
     */
    val synchronizeApiManager: SynchronizeApiManagerInterface?
        get() = null
}
