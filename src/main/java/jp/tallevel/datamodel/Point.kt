package jp.tallevel.datamodel

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * ポイントのデータモデル
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class Point(
    /**
     * 保有ポイント
     */
    val points: Long,
    /**
     * 有効期限
     */
    val expiry: Expiry?
) : DataModel, Parcelable {

    /**
     * 有効期限
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    public data class Expiry(
        /**
         * 有効期限の日付
         */
        val date: Date,
        /**
         * 有効期限を示すメッセージ
         */
        val message: String
    ) : DataModel, Parcelable

}
