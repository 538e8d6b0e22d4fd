/*
 * Holds the staff profile for the staff detail screen, read from JSON through a generated adapter
 * and passed between screens as a Parcelable. The nested Store, Sns and FavoriteButton types are
 * parcelled along with it, so each of them must stay Parcelable.
 */
package jp.tallevel.datamodel.staffstart

import android.net.Uri
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * スタッフ（詳細用）
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StaffFull(
    val id: Long,
    val image: Uri?,
    val labelName: String?,
    val name: String,
    val store: Store?,
    val favoriteCount: Int?,
    val favorited: Boolean?,
    val profile: String?,
    val userAttributes: String?,
    val personalInfo: String?,
    val sns: List<Sns>,
    val favoriteButton: FavoriteButton?
) : DataModel, Parcelable {

    /**
     * 所属店舗
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Store(val id: Long, val name: String) : DataModel, Parcelable

    /**
     * SNS アカウント（アイコンとリンク先）
     */
    @Parcelize
    data class Sns(val image: Uri?, val url: Uri) : DataModel, Parcelable

    /**
     * Labels for the favourite toggle, one for each state; both are required.
     */
    @Parcelize
    data class FavoriteButton(
        @Json(name = "favorite_label") val favoriteLabel: String,
        @Json(name = "unfavorite_label") val unfavoriteLabel: String
    ) : DataModel, Parcelable
}
