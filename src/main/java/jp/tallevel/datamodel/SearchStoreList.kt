package jp.tallevel.datamodel

import jp.tallevel.core.data.DataModel

/**
 * 店舗検索結果（GET v1/stores/search）
 */
data class SearchStoreList(val stores: List<StoreLocationWithoutDistance>) : DataModel
