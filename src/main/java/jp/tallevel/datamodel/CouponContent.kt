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
    fun getId(): Long
    fun getTitle(): String
    fun getCouponType(): CouponType

    fun getBarcodeData(): BarcodeData
    fun getUsableFlag(): Boolean
    fun getUsableStartAt(): Date
    fun getUsableEndAt(): Date
    fun getUsableStatusText(): String
    fun getDisplayCouponUseButton(): Boolean
    fun getLabelText(): String
    fun getButtonText(): String
    fun getLastUsedAt(): Date
    fun getTimeLimit(): TimeLimit
    fun getMultiple(): Multiple
    fun getUserCouponId(): Long

    fun getDescription(): String
    fun getNotes(): String
    fun getAvailableStoresText(): String
    fun getUsageRuleText(): String
    fun getBarcode(): Barcode
    fun getImage(): Uri
    fun getThumbnail(): Uri
    fun getUsageRule(): UsageRule
    fun getBrand(): Brand

    fun getFavorited(): Boolean
    fun getMemberBarcode(): Barcode
    fun getMemberBarcodeData(): BarcodeData
    fun getUsableStatus(): UsableStatus

    fun getPresentation(): String

    fun getCouponCode(): String
    fun getCouponCodeText(): CouponCodeText

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class TimeLimit(val time: Long, val text: String, @Json(name = "time_over_text") val timeOverText: String) : DataModel, Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Multiple(val use: Boolean, @Json(name = "button_text") val buttonText: String) : DataModel, Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Barcode(val code: String, val image: Uri, val type: BarcodeType): Parcelable

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class CouponCodeText(val label: String, val button: String) : DataModel, Parcelable
}
