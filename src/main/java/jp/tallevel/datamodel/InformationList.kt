package jp.tallevel.datamodel

import com.squareup.moshi.Json
import java.util.Date
import jp.tallevel.core.data.DataModel

/**
 * お知らせ一覧（GET v1/information）
 * @property lastUpdatedAt 最新のお知らせの更新日時（未読数の問い合わせに使う）
 */
data class InformationList(
    val information: List<Information>,
    @Json(name = "last_updated_at") val lastUpdatedAt: Date?
) : DataModel
