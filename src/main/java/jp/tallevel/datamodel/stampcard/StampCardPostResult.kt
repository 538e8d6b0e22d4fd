/*
 * Carries the result of stamping or cancelling for each card: a Card pairs the updated StampCard
 * with the popups to show and the store, whose id StampCardPopup.setInsight reads.
 */
package jp.tallevel.datamodel.stampcard

import android.os.Parcelable
import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * スタンプ押印・取り消しの結果（POST v1/stamp_cards/{id}/stamps|cancel）
 */
data class StampCardPostResult(
    @Json(name = "stamp_cards") val stampCards: List<Card>
) : DataModel {

    /**
     * 1枚のカードの結果
     * @property store 押印した店舗
     */
    @Parcelize
    data class Card(
        @Json(name = "stamp_card") val stampCard: StampCard,
        val popups: List<StampCardPopup>,
        val store: Store?
    ) : DataModel, Parcelable {

        @Parcelize
        data class Store(val id: Long) : DataModel, Parcelable
    }
}
