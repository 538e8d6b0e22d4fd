package jp.tallevel.datamodel.staffstart

import android.net.Uri
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * コーディネート（一覧用）
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Coordinates(
    val id: Long,
    val image: Uri,
    val favoriteCount: Int?,
    val staff: Staff?,
    val rankNumber: Int?
) : DataModel, Parcelable {

    /**
     * コーディネートを投稿したスタッフ
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Staff(
        val id: Long,
        val image: Uri?,
        val labelName: String?,
        val name: String,
        val personalInfo: String?
    ) : DataModel, Parcelable
}
