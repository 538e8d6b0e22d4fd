/*
 * Turns the side menu setting into the flat list of rows the menu shows, and gives screen titles
 * that match the labels in the saved setting. Rows come out section by section: a headline row
 * followed by that section's item rows. Each title getter reads the saved app configuration again
 * on every call.
 */
package jp.tallevel.sidemenu.domain.util

import androidx.annotation.StringRes

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.SideMenuSetting
import jp.tallevel.sidemenu.domain.entity.SideMenuHeadline
import jp.tallevel.sidemenu.domain.entity.SideMenuItem
import jp.tallevel.sidemenu.domain.model.COUPON_HISTORY_INDEX
import jp.tallevel.sidemenu.domain.model.COUPON_INDEX
import jp.tallevel.sidemenu.domain.model.CUSTOM
import jp.tallevel.sidemenu.domain.model.FAVORITE_BRAND_LIST
import jp.tallevel.sidemenu.domain.model.FAVORITE_STORE_LIST
import jp.tallevel.sidemenu.domain.model.INFORMATION_INDEX
import jp.tallevel.sidemenu.domain.model.PROFILE
import jp.tallevel.sidemenu.domain.model.STAMPCARD
import jp.tallevel.sidemenu.domain.model.SideMenuAttribute
import jp.tallevel.sidemenu.domain.model.SideMenuInterface
import jp.tallevel.sidemenu.domain.model.SideMenuItemId
import jp.tallevel.sidemenu.domain.model.SideMenuItemIdCase
import jp.tallevel.sidemenu.domain.model.VERSION

/**
 * サイドメニュー設定から表示用の行を作り、各画面のタイトルをサイドメニューの表記に揃える
 */
object SideMenuDataUtils {

    /**
     * セクションごとに見出し行と項目行を並べる。見出しのないセクションには非表示の見出し行を置き、
     * セクションの区切りを残す。受け付けないコードのカスタム項目は除き、項目の残らないセクションは省く。
     *
     * @param isAcceptCustomItem カスタム項目のコードを表示するか
     */
    fun toSideMenuDataList(setting: SideMenuSetting, isAcceptCustomItem: (String) -> Boolean): List<SideMenuInterface> =
        setting.sections.flatMap { section ->
            val items = section.items.filter { it.itemType != SideMenuItemIdCase.CUSTOM || isAcceptCustomItem(it.code) }
            // The headline is dropped along with the items, so no empty section appears.
            if (items.isEmpty()) return@flatMap emptyList<SideMenuInterface>()
            // For example, a section with no headline and two kept items yields three rows: a
            // hidden headline with empty text, then the two items.
            listOf<SideMenuInterface>(SideMenuHeadline(section.headline.orEmpty(), !section.headline.isNullOrEmpty())) + items.map {
                // The label used for screen titles is the optional label, falling back to the
                // plain label.
                SideMenuItem(
                    SideMenuAttribute(it.itemType, it.code, it.label, it.optionalLabel ?: it.label, it.url, it.image),
                    loginAlert = it.loginAlert
                )
            }
        }

    /**
     * Each getter pairs an item type with the built-in string used when the setting has no item of
     * that type.
     */
    fun getInformationHeaderTitle(): String = headerTitle(SideMenuItemIdCase.INFORMATION_INDEX, R.string.sidemenu_information)

    fun getCouponHeaderTitle(): String = headerTitle(SideMenuItemIdCase.COUPON_INDEX, R.string.coupon_title)

    fun getCouponHistoryHeaderTitle(): String = headerTitle(SideMenuItemIdCase.COUPON_HISTORY_INDEX, R.string.coupon_history_title)

    fun getProfileHeaderTitle(): String = headerTitle(SideMenuItemIdCase.PROFILE, R.string.sidemenu_membership_detail)

    fun getFavoriteStoreHeaderTitle(): String = headerTitle(SideMenuItemIdCase.FAVORITE_STORE_LIST, R.string.store_favorites_title)

    fun getFavoriteBrandHeaderTitle(): String = headerTitle(SideMenuItemIdCase.FAVORITE_BRAND_LIST, R.string.sidemenu_favorite_brand)

    fun getVersionHeaderTitle(): String = headerTitle(SideMenuItemIdCase.VERSION, R.string.version_title)

    /**
     * headerTitle uses the plain label, not the optional label, and ignores custom-item filtering.
     * With two PROFILE items, the first one in section order wins.
     */
    fun getStampCardHeaderTitle(): String = headerTitle(SideMenuItemIdCase.STAMPCARD, R.string.stampcard_header_title)

    /**
     * 保存済みのサイドメニュー設定でその種類の最初の項目の表記。設定にない時は既定の文言
     */
    private fun headerTitle(itemType: SideMenuItemId, @StringRes defaultTitle: Int): String =
        SharedPreferencesManager.getInstance().getAppConfigurations()?.sideMenu?.sections.orEmpty()
            .flatMap { it.items }.firstOrNull { it.itemType == itemType }?.label
            ?: ResourceUtils.getString(defaultTitle)
}
