/*
 * Navigation drawer view that shows a side menu built from the stored app configuration. init must
 * run first, because it creates the adapter that update, setUnReadCount and makeItems depend on.
 * init also fills the adapter and attaches it to the list. After that, each drawer close rebuilds
 * the items, and each open records a page view for the side-menu screen.
 */
package jp.tallevel.app.sidemenu.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.navigation.NavigationView

import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.R
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.ga.GAManagerInterface
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.AppConfigurations
import jp.tallevel.datamodel.SideMenuSetting
import jp.tallevel.sidemenu.domain.model.SideMenuInterface
import jp.tallevel.sidemenu.domain.util.SideMenuDataUtils
import jp.tallevel.sidemenu.ui.DefaultSideMenuAdapter
import jp.tallevel.sidemenu.ui.SideMenuClickListenerInterface

import unnamed.SideMenuCustomSettings

class SideMenuNavigationView : NavigationView, DrawerLayout.DrawerListener {

    private var recyclerView: RecyclerView? = null
    /**
     * lateinit, so any call that reaches the adapter before init throws.
     */
    private lateinit var adapter: DefaultSideMenuAdapter

    var prefs = SharedPreferencesManager.getInstance()
    var resourceUtils: ResourceUtils = ResourceUtils
    var gaManger: GAManagerInterface = MGReBaseApplication.getGAManagerInterface()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDrawerOpened(drawerView: View) {
        // The screen name comes from a string resource through the replaceable resourceUtils.
        val screenView = ScreenView(resourceUtils.getString(R.string.ea_sidemenu))
        gaManger.trackingPage(screenView)
    }

    override fun onDrawerClosed(drawerView: View) {
        update()
    }

    /**
     * 初期化処理
     */
    fun init(
        recyclerView: RecyclerView,
        prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance(),
        resourceUtils: ResourceUtils = ResourceUtils,
        gaManger: GAManagerInterface = MGReBaseApplication.getGAManagerInterface()
    ) {
        this.prefs = prefs
        this.resourceUtils = resourceUtils
        this.gaManger = gaManger
        this.recyclerView = recyclerView
        // Created before update because makeItems asks this adapter which custom codes it accepts.
        adapter =
            SideMenuAdapter(
                context,
                emptyList(),
                SideMenuClickListener(context),
                SideMenuCustomSettings.list
            )

        update()

        (context as? SideMenuClickListenerInterface)?.let {
            // The hosting context is added as an extra click listener only when it implements the
            // listener interface.
            adapter.addOnClickListener(it)
        }
        recyclerView.adapter = adapter
    }

    fun setUnReadCount(countStr: String?) = adapter.setUnReadCount(countStr)

    fun update() {
        // Passes the fully rebuilt list on every call; whether anything redraws is left to the
        // adapter.
        adapter.updateIfModified(makeItems())
    }

    fun resetScrollPosition() {
        recyclerView?.scrollToPosition(0)
    }

    private fun makeItems(): List<SideMenuInterface> {
        /** 設定情報のうち、差し替え可能なメニュー情報 **/
        val appConfigurations: AppConfigurations? = prefs.getAppConfigurations()
        val sideMenuSetting: SideMenuSetting? = appConfigurations?.sideMenu
        // A missing configuration or side-menu setting yields an empty list. Otherwise the setting
        // is converted, with the adapter's custom-code check passed as the predicate.
        return sideMenuSetting?.let { item ->
            SideMenuDataUtils.toSideMenuDataList(item) { adapter.isAcceptCustomItem(it) }
        } ?: emptyList()
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) { /* do nothing */ }
    override fun onDrawerStateChanged(newState: Int) { /* do nothing */ }
}
