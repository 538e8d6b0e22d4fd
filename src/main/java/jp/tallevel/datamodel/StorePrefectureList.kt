package jp.tallevel.datamodel

import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel

/**
 * 店舗のある都道府県一覧（GET v1/stores/locations）
 */
data class StorePrefectureList(@Json(name = "area_list") val areaList: List<StorePrefecture>) : DataModel
