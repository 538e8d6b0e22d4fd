/*
 * Holds app settings read from contents_setting and side_menu, which are both required, and an
 * optional options object that is null when absent.
 */
package jp.tallevel.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AppConfigurations(
    @Json(name = "contents_setting") val contentsSetting: ContentsSetting,
    @Json(name = "side_menu") val sideMenu: SideMenuSetting,
    val options: OptionSetting? = null
) : DataModel, Parcelable
