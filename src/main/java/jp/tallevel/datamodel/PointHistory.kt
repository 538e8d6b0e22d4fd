package jp.tallevel.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * ポイント残高履歴のデータモデル
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class PointHistory(
    val id: Long,
    /**
     * 履歴作成日
     */
    @Json(name = "changed_at") val changedAt: Date,
    /**
     * 店舗ID。null の場合がある。
     */
    @Json(name = "store_id") val storeId: Long?,
    /**
     * 変動理由コード
     */
    @Json(name = "action_code") val actionCode: Int,
    /**
     * 変動理由コードのテキスト表示
     */
    @Json(name = "action_code_text") val actionCodeText: String,
    /**
     * ポイントの変動値
     */
    val point: Long,
    /**
     * ポイントの変動理由
     */
    val description: String
) : DataModel, Parcelable
