package jp.tallevel.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * 店舗のお気に入り登録・解除の結果
 * @property changeStore 登録・解除した店舗
 * @property favoriteStores 変更後のお気に入り店舗一覧
 */
@Parcelize
data class StoreFavorite(
    @Json(name = "change_store") val changeStore: FavoriteStore,
    @Json(name = "favorite_stores") val favoriteStores: List<FavoriteStore>
) : DataModel, Parcelable
