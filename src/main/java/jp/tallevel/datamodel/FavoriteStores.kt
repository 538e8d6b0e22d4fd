package jp.tallevel.datamodel

import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel

/**
 * お気に入り店舗一覧（GET v1/favorite_stores）
 */
data class FavoriteStores(
    @Json(name = "favorite_stores") val favoriteStores: List<FavoriteStore>
) : DataModel
