package jp.tallevel.datamodel.staffstart

import jp.tallevel.core.data.DataModel

/**
 * おすすめ一覧（GET v1/staff_start/recommends）
 */
data class RecommendList(val recommends: List<Recommend>) : DataModel
