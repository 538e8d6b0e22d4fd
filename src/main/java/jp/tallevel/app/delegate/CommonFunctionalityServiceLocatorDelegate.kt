/*
 * Supplies shared services: the URI replacer is whatever the interface default provides, while
 * synchronization is handed to this app's SynchronizeApiManager singleton.
 */
package jp.tallevel.app.delegate

import jp.tallevel.app.manager.SynchronizeApiManager
import jp.tallevel.core.manager.synchronize.SynchronizeApiManagerInterface
import jp.tallevel.core.toolkit.net.URLUtils
import jp.tallevel.servicelocator.CommonFunctionalityServiceLocator

object CommonFunctionalityServiceLocatorDelegate : CommonFunctionalityServiceLocator {
    override fun getMGReUriReplacer(): URLUtils.MGReUriReplacer? {
        return super.getMGReUriReplacer()
    }

    /**
     * The same object is returned on every call.
     */
    override fun getSynchronizeApiManager(): SynchronizeApiManagerInterface {
        return SynchronizeApiManager
    }
}
