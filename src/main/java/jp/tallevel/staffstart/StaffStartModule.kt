/*
 * Tab module for the staff-start screen. It supplies the root fragment, the bottom menu, the menu
 * item id and the URI host it answers to. When an incoming URI's host matches, onTargetUri reads
 * the tab_type query value and stores it for one later read through tabType. It also posts a
 * list-refresh event and asks the page-move listener to switch to this module's menu item. A
 * shared instance comes from get().
 */
package jp.tallevel.staffstart

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import jp.tallevel.app.event.StaffStartEvent
import jp.tallevel.core.R
import jp.tallevel.core.TabModule
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.datamodel.StaffStartSetting
import jp.tallevel.staffstart.ui.list.container.StaffStartListContainerFragment

open class StaffStartModule(private val resourceUtils: ResourceUtils = ResourceUtils) : TabModule,
    UriModelListener {
    // 読み出すと保持していた値はクリアされる
    var tabType: StaffStartSetting.TabType? = null
        get() {
            val tabType = field
            field = null
            return tabType
        }

    override fun getRootFragment(): Fragment =
        StaffStartListContainerFragment.newInstance()

    open val itemId: Int = R.id.menu_staffstart

    override fun getBottomNavigationMenuId(): Int =
        R.menu.bottom_menu_staffstart

    override fun getTargetUriId(): Int =
        R.string.app_host_staff_start

    val targetUrlScheme: String
        get() = "${UrlSchemeUtil.schemeWithSlashes}${ResourceUtils.getString(targetUriId)}"

    override fun getTargetDetailIntent(
        activity: Activity,
        hostName: String,
        detailId: String,
    ): Intent? = null

    override fun onAdvanceSelectTab(): Boolean = true

    override fun onTargetUri(
        uriPageMoveListener: UriPageMoveListener,
        hostName: String,
        uri: Uri,
    ): Boolean {
        // Returns false without side effects when the host differs, so another handler can take
        // the URI.
        if (resourceUtils.getString(targetUriId) != hostName) return false
        val tabType = getTabType(uri)
        // This assignment is made even when the result is null, which clears any tab type still
        // waiting to be read.
        this.tabType = tabType
        tabType?.let {
            // The refresh event is posted only when a tab type was found.
            RxEventBus.post(StaffStartEvent.StaffStartListRefreshRequestEvent(it))
        }
        // Navigation happens for every matching host, with or without a tab_type parameter.
        uriPageMoveListener.moveUriEvent(null, null, itemId, uri)
        return true
    }

    /**
     * Yields null when the URI is null or has no tab_type parameter. Otherwise the raw text is
     * mapped by TabType.of.
     */
    fun getTabType(uri: Uri?): StaffStartSetting.TabType? =
        uri?.getQueryParameter(TAB_TYPE)?.let {
            StaffStartSetting.TabType.of(it)
        }

    companion object {
        private const val TAB_TYPE = "tab_type"

        private var instance: StaffStartModule? = null

        /**
         * Creates the instance on first call with the default ResourceUtils, checking again under
         * a lock on the companion object. Later calls return that same object.
         */
        fun get(): StaffStartModule =
            instance ?: synchronized(this) {
                instance ?: StaffStartModule().also { instance = it }
            }

        fun getUrlScheme(): String = get().targetUrlScheme
    }
}
