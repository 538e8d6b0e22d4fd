/*
 * Loads the bottom tab setup from a raw JSON resource and turns it into tab modules and menu
 * titles. getBottomTabsSetting reads the resource text and passes it to toBottomTabsSetting, which
 * parses it with Moshi. Both log any exception and return null. getTabModules and
 * updateBottomTitles each reload and parse the resource on their own, then walk the tabs in JSON
 * order.
 */
package jp.tallevel.app.develop.bottoms

import android.content.Context
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.tallevel.app.R
import jp.tallevel.app.bottomtabs.CustomBrandModule
import jp.tallevel.app.bottomtabs.CustomContentsModule1
import jp.tallevel.app.bottomtabs.CustomContentsModule2
import jp.tallevel.app.bottomtabs.CustomCouponModule
import jp.tallevel.app.bottomtabs.CustomItemModule
import jp.tallevel.app.bottomtabs.CustomMembershipModule
import jp.tallevel.app.bottomtabs.CustomStoreModule
import jp.tallevel.app.webviewtab.DemoChromeCustomTabModule
import jp.tallevel.app.webviewtab.DemoWebViewModule
import jp.tallevel.core.TabModule
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.datamodel.MoshiHolder
import jp.tallevel.staffstart.StaffStartModule

object BottomTabsUtils {
    fun getBottomTabsSetting(
        context: Context,
        jsonRes: Int = R.raw.bottom_tabs
    ): BottomTabsSetting? {
        // The use block closes the reader even when reading throws, and a missing resource or read
        // error falls through to the catch.
        return try {
            val json = context.resources.openRawResource(jsonRes)
                .bufferedReader()
                .use { it.readText() }
            return toBottomTabsSetting(json)
        } catch (e: Exception) {
            MGReLogger.w(e)
            return null
        }
    }

    /**
     * If the JSON is malformed or lacks the non-null type or title, the generated adapter throws,
     * and the catch logs it and returns null; a JSON literal null also yields null.
     */
    fun toBottomTabsSetting(jsonStr: String): BottomTabsSetting? {
        return try {
            MoshiHolder.moshi.adapter(BottomTabsSetting::class.java).fromJson(jsonStr)
        } catch (e: Exception) {
            MGReLogger.w(e)
            null
        }
    }

    fun getTabModules(context: Context, jsonRes: Int = R.raw.bottom_tabs): List<TabModule> {
        val list = arrayListOf<TabModule>()
        // A missing or unreadable config gives an empty list, not null.
        val settings = getBottomTabsSetting(context, jsonRes) ?: return list
        // Index given to each web-based tab
        var id = 0
        settings.tabs.forEach {
            // A type that matches no branch below adds nothing, so the result can be shorter than
            // tabs.
            when (it.type) {
                "coupon" -> {
                    list.add(CustomCouponModule.get())
                }
                "in_app_browser", "safariView" -> {
                    // id goes up only for browser and webview tabs: for types webview, coupon,
                    // in_app_browser, the two web tabs get ids 0 and 1.
                    list.add(DemoChromeCustomTabModule(it.url, id++))
                }
                "webview" -> {
                    list.add(DemoWebViewModule(it.url, id++))
                }
                "staffstart" -> {
                    list.add(StaffStartModule.get())
                }
                "membership" -> {
                    list.add(CustomMembershipModule.get())
                }
                "news" -> {
                    // For news, CustomContentsModule1 is tried first and CustomContentsModule2
                    // second, and Module1 is added again when both checks find a match.
                    if (!list.contains(CustomContentsModule1)) {
                        list.add(CustomContentsModule1.get())
                    } else if (!list.contains(CustomContentsModule2)) {
                        list.add(CustomContentsModule2.get())
                    } else {
                        list.add(CustomContentsModule1.get())
                    }
                }
                "item" -> {
                    list.add(CustomItemModule.get())
                }
                "brand" -> {
                    list.add(CustomBrandModule.get())
                }
                "store" -> {
                    list.add(CustomStoreModule.get())
                }
            }
        }

        return list
    }

    fun updateBottomTitles(
        navigationView: BottomNavigationView,
        jsonRes: Int = R.raw.bottom_tabs
    ) {
        val context = navigationView.context
        val settings = getBottomTabsSetting(context, jsonRes) ?: return
        val menu = navigationView.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Titles are matched by position: with 5 menu items and 3 tabs, items 0 to 2 get new
            // titles and items 3 and 4 keep theirs, while tabs past the menu size are ignored.
            if (i >= settings.tabs.size) {
                return
            }
            item.title = settings.tabs[i].title
        }
    }
}
