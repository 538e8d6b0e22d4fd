package jp.tallevel.datamodel

import jp.tallevel.core.data.DataModel

/**
 * 地図から探す店舗一覧（GET v1/stores/location_search）：座標で検索したときは distance を持つ
 */
data class LocationSearchStoreList(val stores: List<StoreLocationWithOptionalDistance>) : DataModel
