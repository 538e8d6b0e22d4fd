/*
 * Declares the read-only view of a coupon that the rest of the app reads: identity, its usable
 * window and status, display texts, barcodes, images, usage rules and favourite state. Nested
 * value types hold time limits, multiple-use settings, barcodes and coupon-code labels. Each is
 * mapped by Moshi, with snake_case JSON keys where they differ, and is Parcelable so it can be
 * passed between Android components.
 */
package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

import jp.tallevel.core.data.DataModel
import jp.tallevel.membership.domain.model.BarcodeType

import kotlinx.parcelize.Parcelize

interface CouponContent {
    val id: Long
    val title: String
    val couponType: CouponType

    val barcodeData: BarcodeData?
    val usableFlag: Boolean
    val usableStartAt: Date
    /**
     * The start of the usable window is non-null while the end is nullable, so code that compares
     * dates must handle a missing end.
     */
    val usableEndAt: Date?
    val usableStatusText: String?
    val displayCouponUseButton: Boolean
    val labelText: String?
    val buttonText: String?
    val lastUsedAt: Date?
    val timeLimit: TimeLimit?
    val multiple: Multiple?
    val userCouponId: Long

    val description: String
    val notes: String?
    val availableStoresText: String
    val usageRuleText: String
    val barcode: Barcode?
    val image: Uri
    val thumbnail: Uri
    val usageRule: UsageRule
    val brand: Brand?

    val favorited: Boolean
    /**
     * The member barcode is separate from the coupon's own barcode, and either may be absent
     * independently.
     */
    val memberBarcode: Barcode?
    val memberBarcodeData: BarcodeData?
    val usableStatus: UsableStatus

    val presentation: String

    val couponCode: String?
    val couponCodeText: CouponCodeText?

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class TimeLimit(val time: Long, val text: String, @Json(name = "time_over_text") val timeOverText: String) : DataModel, Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Multiple(val use: Boolean, @Json(name = "button_text") val buttonText: String) : DataModel, Parcelable

    /**
     * Unlike the other nested types, Barcode does not implement DataModel.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Barcode(val code: String, val image: Uri, val type: BarcodeType): Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class CouponCodeText(val label: String, val button: String) : DataModel, Parcelable
}
