/*
 * A coupon record decoded from JSON by Moshi that can also be passed between Android components as
 * a Parcelable. It carries every CouponContent field plus two of its own, useCompleted and
 * completedMessage. writeToParcel writes the fields in one fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must always be edited
 * together. Nullable nested objects are preceded by an int marker (1 present, 0 absent). Nullable
 * strings and dates rely on Parcel's own null encoding.
 */
package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class CouponUse(
    override val id: Long,
    @Json(name = "user_coupon_id")
    override val userCouponId: Long,
    @Json(name = "coupon_code_text")
    override val couponCodeText: CouponContent.CouponCodeText?,
    @Json(name = "coupon_code")
    override val couponCode: String?,
    @Json(name = "coupon_type")
    override val couponType: CouponType,
    override val title: String,
    override val brand: Brand?,
    override val description: String,
    override val image: Uri,
    override val thumbnail: Uri,
    override val presentation: String,
    override val notes: String?,
    @Json(name = "available_stores_text")
    override val availableStoresText: String,
    @Json(name = "usage_rule")
    override val usageRule: UsageRule,
    @Json(name = "usage_rule_text")
    override val usageRuleText: String,
    @Json(name = "usable_status")
    override val usableStatus: UsableStatus,
    @Json(name = "usable_status_text")
    override val usableStatusText: String?,
    @Json(name = "usable_start_at")
    override val usableStartAt: Date,
    @Json(name = "usable_end_at")
    override val usableEndAt: Date?,
    @Json(name = "usable_flag")
    override val usableFlag: Boolean,
    @Json(name = "label_text")
    override val labelText: String?,
    @Json(name = "display_coupon_use_button")
    override val displayCouponUseButton: Boolean,
    @Json(name = "button_text")
    override val buttonText: String?,
    @Json(name = "last_used_at")
    override val lastUsedAt: Date?,
    override val barcode: CouponContent.Barcode?,
    @Json(name = "member_barcode")
    override val memberBarcode: CouponContent.Barcode?,
    @Json(name = "use_completed")
    val useCompleted: Boolean,
    @Json(name = "completed_message")
    val completedMessage: String,
    @Json(name = "barcode_data")
    override val barcodeData: BarcodeData?,
    @Json(name = "member_barcode_data")
    override val memberBarcodeData: BarcodeData?,
    @Json(name = "time_limit")
    override val timeLimit: CouponContent.TimeLimit?,
    override val multiple: CouponContent.Multiple?,
    override val favorited: Boolean
) : CouponContent, DataModel, Parcelable {
    // Every write here has a matching read in createFromParcel at the same position. Adding,
    // removing or reordering a field on one side only shifts all later reads onto the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)

        parcel.writeLong(userCouponId)

        // When the value is present, ?.also writes marker 1 and then the object, and returns it
        // non-null, so the elvis branch is skipped. When it is null, the unqualified also runs on
        // this object and writes only marker 0, with no object bytes.
        couponCodeText
            ?.also {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
            ?: also { parcel.writeInt(0) }

        // writeString accepts null and readString gives it back as null, so nullable strings need
        // no marker.
        parcel.writeString(couponCode)

        // No presence marker is written here, because couponType is non-null and the reader always
        // calls CouponType.CREATOR.
        couponType.writeToParcel(parcel, flags)

        parcel.writeString(title)

        brand
            ?.also {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
            ?: also { parcel.writeInt(0) }

        parcel.writeString(description)

        // writeParcelable records the class name before the contents, so the reader needs a class
        // loader that can resolve Uri.
        parcel.writeParcelable(image, flags)

        parcel.writeParcelable(thumbnail, flags)

        parcel.writeString(presentation)

        parcel.writeString(notes)

        parcel.writeString(availableStoresText)

        // Enums travel by constant name. On the reading side, valueOf throws if the name is not a
        // constant of the enum.
        parcel.writeString(usageRule.name)

        parcel.writeString(usageRuleText)

        parcel.writeString(usableStatus.name)

        parcel.writeString(usableStatusText)

        // Dates go through Java serialization, which also encodes null, so usableEndAt and
        // lastUsedAt can pass through the same call.
        parcel.writeSerializable(usableStartAt)

        parcel.writeSerializable(usableEndAt)

        // Booleans are stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (usableFlag) 1 else 0)

        parcel.writeString(labelText)

        parcel.writeInt(if (displayCouponUseButton) 1 else 0)

        parcel.writeString(buttonText)

        parcel.writeSerializable(lastUsedAt)

        barcode
            ?.also {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
            ?: also { parcel.writeInt(0) }

        memberBarcode
            ?.also {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
            ?: also { parcel.writeInt(0) }

        parcel.writeInt(if (useCompleted) 1 else 0)

        parcel.writeString(completedMessage)

        barcodeData
            ?.also {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
            ?: also { parcel.writeInt(0) }

        memberBarcodeData
            ?.also {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
            ?: also { parcel.writeInt(0) }

        timeLimit
            ?.also {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
            ?: also { parcel.writeInt(0) }

        multiple
            ?.also {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
            ?: also { parcel.writeInt(0) }

        // The last field written; it must stay the last one read.
        parcel.writeInt(if (favorited) 1 else 0)
    }

    // 0 declares that no file descriptors are among the written contents.
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CouponUse> {
            override fun createFromParcel(parcel: Parcel): CouponUse {
                // Kotlin evaluates named arguments in the order they are written at the call site,
                // so this list must follow the write order, not the constructor order. A !! that
                // fires usually means the reads have drifted out of line with the writes.
                return CouponUse(
                    id = parcel.readLong(),
                    userCouponId = parcel.readLong(),
                    couponCodeText = parcel.readInt()
                        .takeIf { it != 0 }
                        ?.let { parcelableCreator<CouponContent.CouponCodeText>().createFromParcel(parcel) },
                    couponCode = parcel.readString(),
                    couponType = CouponType.CREATOR.createFromParcel(parcel),
                    title = parcel.readString()!!,
                    brand = parcel.readInt()
                        .takeIf { it != 0 }
                        ?.let { Brand.CREATOR.createFromParcel(parcel) },
                    description = parcel.readString()!!,
                    image = parcel.readParcelable(CouponUse::class.java.classLoader)!!,
                    thumbnail = parcel.readParcelable(CouponUse::class.java.classLoader)!!,
                    presentation = parcel.readString()!!,
                    notes = parcel.readString(),
                    availableStoresText = parcel.readString()!!,
                    usageRule = UsageRule.valueOf(parcel.readString()!!),
                    usageRuleText = parcel.readString()!!,
                    usableStatus = UsableStatus.valueOf(parcel.readString()!!),
                    usableStatusText = parcel.readString(),
                    usableStartAt = parcel.readSerializable() as Date,
                    usableEndAt = parcel.readSerializable() as Date?,
                    usableFlag = parcel.readInt() != 0,
                    labelText = parcel.readString(),
                    displayCouponUseButton = parcel.readInt() != 0,
                    buttonText = parcel.readString(),
                    lastUsedAt = parcel.readSerializable() as Date?,
                    barcode = parcel.readInt()
                        .takeIf { it != 0 }
                        ?.let { parcelableCreator<CouponContent.Barcode>().createFromParcel(parcel) },
                    memberBarcode = parcel.readInt()
                        .takeIf { it != 0 }
                        ?.let { parcelableCreator<CouponContent.Barcode>().createFromParcel(parcel) },
                    useCompleted = parcel.readInt() != 0,
                    completedMessage = parcel.readString()!!,
                    barcodeData = parcel.readInt()
                        .takeIf { it != 0 }
                        ?.let { BarcodeData.CREATOR.createFromParcel(parcel) },
                    memberBarcodeData = parcel.readInt()
                        .takeIf { it != 0 }
                        ?.let { BarcodeData.CREATOR.createFromParcel(parcel) },
                    timeLimit = parcel.readInt()
                        .takeIf { it != 0 }
                        ?.let { parcelableCreator<CouponContent.TimeLimit>().createFromParcel(parcel) },
                    multiple = parcel.readInt()
                        .takeIf { it != 0 }
                        ?.let { parcelableCreator<CouponContent.Multiple>().createFromParcel(parcel) },
                    favorited = parcel.readInt() != 0
                )
            }

            // The framework uses this to build typed arrays when unparcelling CouponUse arrays;
            // slots start as null.
            override fun newArray(size: Int): Array<CouponUse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
