/*
 * Declares the walkthrough pages as a singleton of ready-made page configs. Each config pairs a
 * page layout type with its button and analytics screen name. All resource strings are resolved
 * once, when the object is first accessed, so the values stay fixed after that. pageConfigList
 * exposes which of these configs are returned and in what order.
 */
package jp.tallevel.walkthrough.kotlin

import android.net.Uri
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.walkthrough.kotlin.domain.model.AppImageFullscreenPageConfig
import jp.tallevel.walkthrough.kotlin.domain.model.ButtonItem
import jp.tallevel.walkthrough.kotlin.domain.model.ButtonType
import jp.tallevel.walkthrough.kotlin.domain.model.ConfirmCodePinPageConfig
import jp.tallevel.walkthrough.kotlin.domain.model.PageImageItem
import jp.tallevel.walkthrough.kotlin.domain.model.PageItem
import jp.tallevel.walkthrough.kotlin.domain.model.StartupStandardPageConfig
import jp.tallevel.walkthrough.kotlin.domain.model.WalkThroughPageConfig
import jp.tallevel.walkthrough.kotlin.domain.model.WalkThroughSettingInterface

/**
 * アプリのウォークスルーページ表示を設定するクラス
 */

object WalkThroughSetting: WalkThroughSettingInterface {

    // アプリ内容紹介画像の全画面表示のウォークスルーページ
    val appImagePage1Config = AppImageFullscreenPageConfig(
        PageImageItem(
            image = R.drawable.merit01,
            buttonItem = ButtonItem(
                ButtonType.SOLID,
                ResourceUtils.getString(R.string.walkthrough_button_start_next_text)
            ),
            screenView = ScreenView(ResourceUtils.getString(R.string.ea_walkthrough_01))
        )
    )

    /**
     * Same layout as the first page; only the image and the analytics screen name differ.
     */
    val appImagePage2Config = AppImageFullscreenPageConfig(
        PageImageItem(
            image = R.drawable.merit02,
            buttonItem = ButtonItem(
                ButtonType.SOLID,
                ResourceUtils.getString(R.string.walkthrough_button_start_next_text)
            ),
            screenView = ScreenView(ResourceUtils.getString(R.string.ea_walkthrough_02))
        )
    )


    // スタートアップ画面
    val startPageConfig = StartupStandardPageConfig(
        page = PageItem(
            buttonItem = ButtonItem(ButtonType.GONE),
            screenView = ScreenView(ResourceUtils.getString(R.string.ea_walkthrough_app_start))
        ),

        // 利用規約ページのURI
        termsUri = Uri.parse(ResourceUtils.getString(R.string.terms_url))
    )


    /**
     * Built the same way as the other pages, but it is not in pageConfigs, so pageConfigList does
     * not return it.
     */
    val confirmCodePinPageConfig = ConfirmCodePinPageConfig(
        page = PageItem (
            buttonItem = ButtonItem (ButtonType.SOLID, ResourceUtils.getString(R.string.button_start_ok)),
            screenView = ScreenView(ResourceUtils.getString(R.string.ea_walkthrough_05)),
            title = ResourceUtils.getString(R.string.walkthrough_ids_title)
        )
    )

    /**
     * The order here is the order of pageConfigList: the two image pages first, then the startup
     * page with its terms link.
     */
    private val pageConfigs: List<WalkThroughPageConfig> = listOf(
        appImagePage1Config,
        appImagePage2Config,
        startPageConfig
    )

    /**
     * 表示するウォークスルーページの設定リストを返します。
     */
    override val pageConfigList: List<WalkThroughPageConfig> get() {
        // Returns the same list instance on every read, not a copy.
        return pageConfigs
    }
}
