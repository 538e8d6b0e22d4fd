/*
 * Registers the information feature as a bottom-navigation tab and as the handler for app URIs
 * whose host equals the information host string resource. onTargetUri checks the query for a
 * detail parameter and then opens the list tab, a standalone list activity or a detail page
 * through the supplied listener. getTargetDetailIntent builds the matching Intent from a host and
 * an optional detail id. The companion keeps one lazily created shared instance, and urlScheme
 * derives the scheme-plus-host prefix from it.
 */
package jp.tallevel.information

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReAppModule
import jp.tallevel.core.R
import jp.tallevel.core.TabModule
import jp.tallevel.core.manager.UriPageMoveManager
import jp.tallevel.core.toolkit.UrlSchemeUtil
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.UriModelListener
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.information.ui.detail.kotlin.InformationDetailActivity
import jp.tallevel.information.ui.list.kotlin.InformationListActivity
import jp.tallevel.information.ui.list.kotlin.InformationListFragment
import jp.tallevel.sidemenu.domain.util.SideMenuDataUtils

open class InformationModule : MGReAppModule, TabModule, UriModelListener {
    override fun getBottomNavigationMenuId(): Int {
        return R.menu.bottom_menu_information
    }

    override fun getRootFragment(): Fragment {
        return InformationListFragment.newInstance()
    }

    override fun onAdvanceSelectTab(): Boolean {
        return true
    }

    override fun getTargetUriId(): Int {
        return R.string.app_host_information
    }

    /**
     * The host string is appended directly to the scheme prefix from UrlSchemeUtil, with no
     * separator added here.
     */
    private val targetUrlScheme: String
        get() = UrlSchemeUtil.getSchemeWithSlashes() + ResourceUtils.getString(getTargetUriId())

    override fun onTargetUri(
        uriPageMoveListener: UriPageMoveListener,
        hostName: String,
        uri: Uri
    ): Boolean {
        // For a different host it returns false without touching the listener.
        if (ResourceUtils.getString(getTargetUriId()) != hostName) {
            return false
        }

        val detailId: String? = uri.getQueryParameter(
            ResourceUtils.getString(R.string.information_detail_param)
        )
        // A missing or empty detail id shows the list. If this module's class is registered among
        // the bottom modules, it switches to the information tab; otherwise it starts the list
        // activity with the side-menu header title.
        if (TextUtils.isEmpty(detailId)) {
            if (UriPageMoveManager.containsBottomModules(this.javaClass)) {
                uriPageMoveListener.moveUriEvent(null, null, R.id.menu_information, uri)
            } else {
                // When the listener has no activity, nothing is started, but the method still
                // returns true.
                uriPageMoveListener.activity?.startActivity(
                    InformationListActivity.createIntent(SideMenuDataUtils.getInformationHeaderTitle())
                )
            }

        } else {
            // The URI host is passed as the name and the id is passed as the raw string; it is not
            // parsed here.
            uriPageMoveListener.moveUriEvent(uri.host, detailId, R.id.menu_information, uri)
        }
        return true
    }

    /**
     * Returns null for another host and the list intent for a null id. Otherwise the id must parse
     * as a Long: "42" opens detail 42, while "abc" or "" makes toLongOrNull return null, so no
     * intent is built.
     */
    override fun getTargetDetailIntent(
        activity: Activity,
        hostName: String,
        detailId: String?
    ) = if (ResourceUtils.getString(getTargetUriId()) != hostName) null
        else if (detailId == null) InformationListActivity.createIntent()
        else detailId.toLongOrNull()?.let { InformationDetailActivity.createIntent(it) }

    companion object {
        private var instance: InformationModule? = null

        val urlScheme get() = get().targetUrlScheme

        fun get() : InformationModule {
            // The outer read is the fast path. The second null check inside synchronized keeps two
            // threads from each creating an instance.
            return instance ?: synchronized(this) {
                instance ?: InformationModule().also { instance = it }
            }
        }
    }
}
