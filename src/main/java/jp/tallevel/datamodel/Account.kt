/*
 * Models the member-account response: a members card with its layout, labels, member and rank, an
 * optional point-display block, the authenticated account, and two raw response holders. The
 * nested card and point types are Parcelize'd, so they can travel in a Bundle or Intent, but
 * Account itself and CpFsResponse are not Parcelable. Keys that differ from the property name are
 * mapped with @Json. The Uri fields depend on a Uri adapter such as the one MoshiHolder registers.
 */
package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import jp.tallevel.membership.domain.model.LayoutType
import jp.tallevel.membership.domain.model.MembershipTextColorType
import kotlinx.parcelize.Parcelize

/**
 * 会員情報（GET v1/account）
 */
@JsonClass(generateAdapter = true)
data class Account(
    val membersCard: MembersCard,
    val point: Point?,
    val account: AuthAccount,
    val originalResponse: Any?,
    val cpFsResponse: CpFsResponse?
) : DataModel {

    /**
     * 会員証
     */
    @Parcelize
    data class MembersCard(
        @Json(name = "layout_type") val layoutType: LayoutType,
        @Json(name = "name_label") val nameLabel: String,
        @Json(name = "id_label") val idLabel: String,
        val member: Member,
        val rank: Rank
    ) : DataModel, Parcelable {

        /**
         * Member code is required, while the name may be null. The barcode arrives as an image Uri
         * rather than as raw barcode data.
         */
        @Parcelize
        data class Member(
            val name: String?,
            val code: String,
            @Json(name = "barcode_image") val barcodeImage: Uri
        ) : DataModel, Parcelable

        /**
         * Both the text colour type and the card image are required, so a rank without either
         * fails to parse.
         */
        @Parcelize
        data class Rank(
            @Json(name = "text_color_type") val textColorType: MembershipTextColorType,
            @Json(name = "card_image") val cardImage: Uri
        ) : DataModel, Parcelable
    }

    /**
     * ポイント表示
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Point(
        val balance: Balance?,
        val gauge: Gauge?,
        val expirationMessage: String?,
        val nextRankMessage: String?,
        val extraMessage: String?,
        val history: History?
    ) : DataModel, Parcelable {

        /**
         * The amount is an Int shown together with a free-text unit string. Nothing here formats
         * or converts it.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Balance(val amount: Int, val unit: String) : DataModel, Parcelable

        /**
         * The percentage is an Int that is passed through unchecked. The colours stay as strings
         * and are not parsed in this class.
         */
        @Parcelize
        @JsonClass(generateAdapter = true)
        data class Gauge(
            val percentage: Int,
            val backgroundColor: String,
            val drawingColor: String
        ) : DataModel, Parcelable

        /**
         * Pairs a link label with the Uri it opens.
         */
        @Parcelize
        data class History(val label: String, val url: Uri) : DataModel, Parcelable
    }

    /**
     * CPFS 連携の応答（中身は読まない）
     */
    data class CpFsResponse(val status: String?) : DataModel
}
