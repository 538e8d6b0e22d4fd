package jp.tallevel.datamodel.staffstart

import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel

/**
 * スタッフ詳細（GET v1/staff_start/staff/{id}）
 */
data class StaffDetail(
    val staff: StaffFull?,
    @Json(name = "item_headline") val itemHeadline: String?,
    val items: List<Item>?
) : DataModel
