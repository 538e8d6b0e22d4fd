/*
 * Exactly one of the two methods runs for each accepted check response, on the main thread.
 */
package jp.tallevel.app.manager

import jp.tallevel.datamodel.ForceUpdate

/**
 * Receives the answer of ForceUpdateManager.check.
 */
interface ForceUpdateReceiver {
    fun onForceUpdate(forceUpdate: ForceUpdate)
    fun onNoForceUpdate()
}
