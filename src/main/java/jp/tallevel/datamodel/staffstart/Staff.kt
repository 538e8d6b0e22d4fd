package jp.tallevel.datamodel.staffstart

import android.net.Uri
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * スタッフ（一覧用）
 * @property rankNumber ランキング表示時の順位
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Staff(
    val id: Long,
    val image: Uri?,
    val labelName: String?,
    val name: String,
    val personalInfo: String?,
    val rankNumber: Int?
) : DataModel, Parcelable
