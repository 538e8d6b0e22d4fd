/*
 * Describes one popup shown after stamping: its type, an optional incentive, texts, image, link
 * and store-favourite buttons, and the intermediate goal reached. The server fills these from
 * JSON. The app then adds measurement data and the stamping store with setInsight and setStore.
 * Both return a copy, so the popup they are called on stays unchanged.
 */
package jp.tallevel.datamodel.stampcard

import android.net.Uri
import android.os.Parcelable
import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * スタンプ押印後に表示するポップアップ
 * @property insight 計測用の情報（アプリ側で [setInsight] により付ける）
 * @property store 押印した店舗（アプリ側で [setStore] により付ける）
 */
@Parcelize
data class StampCardPopup(
    val type: Type,
    @Json(name = "incentive_type") val incentiveType: IncentiveType?,
    val title: String?,
    val description: String?,
    val image: Uri?,
    @Json(name = "link_button") val linkButton: LinkButton?,
    @Json(name = "store_favorite_button") val storeFavoriteButton: StoreFavoriteButton?,
    @Json(name = "intermediate_goal") val intermediateGoal: IntermediateGoal?,
    val insight: Insight? = null,
    val store: StampCardPostResult.Card.Store? = null
) : DataModel, Parcelable {

    enum class Type {
        @Json(name = "stamp_granted") STAMP_GRANTED,
        @Json(name = "intermediate_goal_achieved") INTERMEDIATE_GOAL_ACHIEVED,
        @Json(name = "stamp_completed") STAMP_COMPLETED
    }

    enum class IncentiveType {
        @Json(name = "coupon") COUPON
    }

    @Parcelize
    data class LinkButton(val text: String, val url: Uri?) : DataModel, Parcelable

    @Parcelize
    data class StoreFavoriteButton(
        val favorited: Boolean,
        @Json(name = "favorite_label") val favoriteLabel: String,
        @Json(name = "un_favorite_label") val unFavoriteLabel: String
    ) : DataModel, Parcelable

    /**
     * 到達した中間ゴールの番号
     */
    @Parcelize
    data class IntermediateGoal(val number: Int?) : DataModel, Parcelable

    /**
     * Both ids are strings. setInsight converts them, so store id 12 and card id 34 give
     * Insight("12", "34"), and a card without a store gives a null storeId.
     */
    @Parcelize
    data class Insight(val storeId: String?, val stampCardId: String?) : DataModel, Parcelable

    /**
     * カードの店舗とスタンプカード ID を計測用に付けたコピー
     */
    fun setInsight(card: StampCardPostResult.Card): StampCardPopup =
        copy(insight = Insight(card.store?.id?.toString(), card.stampCard.id.toString()))

    /**
     * Passing null clears the store on the copy.
     */
    fun setStore(store: StampCardPostResult.Card.Store?): StampCardPopup = copy(store = store)
}
