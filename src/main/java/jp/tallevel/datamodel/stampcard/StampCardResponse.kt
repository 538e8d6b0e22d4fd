package jp.tallevel.datamodel.stampcard

import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel

/**
 * スタンプカード（GET v1/stamp_card, POST v1/stamp_cards/{id}/new）
 * 利用できるカードがないときは stampCard が null で、空表示の文言を返す
 */
data class StampCardResponse(
    @Json(name = "stamp_card") val stampCard: StampCard?,
    @Json(name = "blank_heading") val blankHeading: String?,
    @Json(name = "blank_message") val blankMessage: String?
) : DataModel
