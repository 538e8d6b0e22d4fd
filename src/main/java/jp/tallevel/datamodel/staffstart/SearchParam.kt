package jp.tallevel.datamodel.staffstart

import jp.tallevel.core.data.DataModel

/**
 * StaffStart の検索条件定義（GET v1/staff_start/search_params）
 */
data class SearchParam(
    val coordinate: CoordinatesSearchParam?,
    val staff: StaffSearchParam?
) : DataModel
