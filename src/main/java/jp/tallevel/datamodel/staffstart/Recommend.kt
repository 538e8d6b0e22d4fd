/*
 * Describes one recommendation list: its title, whether it holds coordinates or staff, the type
 * used to fetch more, and the text for an empty list. One Contents object carries both lists.
 * Callers read it through toCoordinatesList or toStaffList, and each returns its list only when
 * listType matches.
 */
package jp.tallevel.datamodel.staffstart

import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel

/**
 * おすすめ一覧の1リスト
 * @property requestType 「もっと見る」で一覧を取得するときの type
 * @property blankSettings 中身が空のときに表示する文言（null なら空のリストは表示しない）
 */
data class Recommend(
    val title: String,
    @Json(name = "list_type") val listType: ListType,
    @Json(name = "request_type") val requestType: String?,
    @Json(name = "blank_settings") val blankSettings: BlankSettings?,
    val contents: Contents
) : DataModel {

    enum class ListType {
        @Json(name = "coordinate") COORDINATE,
        @Json(name = "staff") STAFF,
        @Json(name = "unknown") UNKNOWN;

        fun isCoordinate() = this == COORDINATE
        fun isStaff() = this == STAFF
    }

    data class BlankSettings(
        @Json(name = "blank_heading") val blankHeading: String,
        @Json(name = "blank_message") val blankMessage: String
    ) : DataModel

    data class Contents(val coordinates: List<Coordinates>, val staff: List<Staff>) : DataModel

    /**
     * For a STAFF or UNKNOWN list this returns null, even when contents.coordinates is not empty.
     */
    fun toCoordinatesList(): List<Coordinates>? = if (listType.isCoordinate()) contents.coordinates else null

    fun toStaffList(): List<Staff>? = if (listType.isStaff()) contents.staff else null
}
