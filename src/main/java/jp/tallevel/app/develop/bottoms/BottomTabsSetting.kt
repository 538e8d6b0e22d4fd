/*
 * Describes the bottom tab setup that Moshi parses from a JSON object whose "bottom_tabs" array
 * gives each tab's type, title and optional url, and is Parcelable for Android bundles.
 */
package jp.tallevel.app.develop.bottoms

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class BottomTabsSetting(
    @Json(name = "bottom_tabs") val tabs: List<BottomTabSetting>
) : Parcelable, DataModel {

    @Parcelize
    @JsonClass(generateAdapter = true)
    data class BottomTabSetting(
        val type: String, val title: String, val url: String?
    ) : Parcelable, DataModel
}
