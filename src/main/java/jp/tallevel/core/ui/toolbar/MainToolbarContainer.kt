/*
 * Wires the main toolbar to whichever tab module is current in the TabFragmentManager. Menus are
 * inflated from that module's cart flag and its optional toolbarMenuId. Taps are forwarded to the
 * same module, along with the current fragment's context. Changing hasCartItem asks the listener
 * to rebuild the toolbar, and the rebuild picks the cart menu variant from that flag.
 */
package jp.tallevel.core.ui.toolbar

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.fragment.app.Fragment

import jp.tallevel.core.R
import jp.tallevel.core.TabFragmentManager

/**
 * メインアクティビティのツールバー表示に関する設定をまとめたクラスです.
 *
 * ## 前提
 *
 * - 現在のタブモジュールの`toolbarMenuId`でタブ毎にメニューを設定可能です.
 *
 * ---
 */
class MainToolbarContainer(
    /** タブ遷移 */
    private val tabFragmentManager: TabFragmentManager,
    /** ツールバーの更新リスナー */
    private val toolbarListener: MainToolbarContainerListener
) {

    /** カートアイテムがあるかないか */
    var hasCartItem: Boolean = false
        set(value) {
            // Notifies only on an actual change, so setting the same value twice triggers no
            // update.
            if (value != field) {
                // カートアイテムの有無が変わったのでツールバーを更新する
                toolbarListener.requestToolbarUpdate()
            }
            // The field is assigned after the listener call, so a synchronous read of cartMenu
            // inside requestToolbarUpdate still sees the previous value.
            field = value
        }

    /** ツールバーカートメニュー表示対象 */
    val cartMenu: Int
        get() = when (hasCartItem) {
            true -> R.menu.toolbar_menu_cart_badge
            false -> R.menu.toolbar_menu_cart
        }

    /**
     * カスタムメニュー(ツールバー)の生成を依頼された時
     *
     * @param menu ツールバーの[Menu]
     * @param menuInflater メニュー生成用の[MenuInflater]
     */
    fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater): Boolean {
        // Both inflations read the module that is current at call time, so a rebuild after a tab
        // switch shows the new tab's items.
        val currentTabModel = tabFragmentManager.currentTabModule
        // 初期のメニュー項目を追加
        if (currentTabModel.isShowCartIcon) {
            // カートアイコンを表示する場合
            menuInflater.inflate(cartMenu, menu)
        }
        // The cart menu is inflated first, so a module's own items are added after the cart item.
        currentTabModel.toolbarMenuId?.let { menuId ->
            menuInflater.inflate(menuId, menu)
        }
        return false
    }

    /**
     * メニューアイテム選択
     *
     * @param item 選択されたメニュー.
     * @return `true`:メニューを処理した場合(イベントを消費する).
     */
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        val activeFragment = tabFragmentManager.currentFragment
        // 利用中のTabModuleにオーバーライドされた処理を実行する
        val context = if (activeFragment?.isAdded == true) {
            activeFragment.context
        } else {
            null
        }
        // If the cart tap is not consumed by onTapCartIcon, the same item still falls through to
        // the module's general handler below.
        if (item.itemId == R.id.toolbar_item_cart) {
            if (tabFragmentManager.currentTabModule.onTapCartIcon(context)) {
                return true
            }
        }
        if (tabFragmentManager.currentTabModule.onOptionsItemSelected(item, context)) {
            return true
        }
        return false
    }
}
