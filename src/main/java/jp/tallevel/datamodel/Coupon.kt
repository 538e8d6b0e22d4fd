/*
 * Holds one coupon decoded from JSON through a Moshi-generated adapter, with snake_case keys
 * mapped by @Json, and lets Android pass it between components as a Parcelable. writeToParcel
 * writes every field in constructor order, and CREATOR.createFromParcel reads them back in that
 * exact sequence, so both must always change together. Each nullable nested object gets an int
 * flag before it, enums travel as their names, dates as Serializable and booleans as ints.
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
data class Coupon(
    override val id: Long,
    @Json(name = "user_coupon_id") override val userCouponId: Long,
    @Json(name = "coupon_code_text") override val couponCodeText: CouponContent.CouponCodeText?,
    @Json(name = "coupon_code") override val couponCode: String?,
    @Json(name = "coupon_type") override val couponType: CouponType,
    override val title: String,
    override val brand: Brand?,
    override val description: String,
    override val image: Uri,
    override val thumbnail: Uri,
    override val presentation: String,
    override val notes: String?,
    @Json(name = "available_stores_text") override val availableStoresText: String,
    @Json(name = "usage_rule") override val usageRule: UsageRule,
    @Json(name = "usage_rule_text") override val usageRuleText: String,
    @Json(name = "usable_status") override val usableStatus: UsableStatus,
    @Json(name = "usable_status_text") override val usableStatusText: String?,
    @Json(name = "usable_start_at") override val usableStartAt: Date,
    @Json(name = "usable_end_at") override val usableEndAt: Date?,
    @Json(name = "usable_flag") override val usableFlag: Boolean,
    @Json(name = "label_text") override val labelText: String?,
    @Json(name = "display_coupon_use_button") override val displayCouponUseButton: Boolean,
    @Json(name = "button_text") override val buttonText: String?,
    @Json(name = "last_used_at") override val lastUsedAt: Date?,
    override val barcode: CouponContent.Barcode?,
    @Json(name = "member_barcode") override val memberBarcode: CouponContent.Barcode?,
    @Json(name = "barcode_data") override val barcodeData: jp.tallevel.datamodel.BarcodeData?,
    @Json(name = "member_barcode_data") override val memberBarcodeData: jp.tallevel.datamodel.BarcodeData?,
    @Json(name = "time_limit") override val timeLimit: CouponContent.TimeLimit?,
    override val multiple: CouponContent.Multiple?,
    override val favorited: Boolean
) : CouponContent, DataModel, Parcelable {

  // The write order here is the only contract with createFromParcel, because the parcel holds no
  // field names. Inserting, dropping or reordering a write shifts every later read.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(id)
    dest.writeLong(userCouponId)
    // Writes 1 then the object, or just 0; createFromParcel reads this flag first and yields null
    // on 0 without touching the nested data.
    if (couponCodeText != null) {
      dest.writeInt(1)
      couponCodeText.writeToParcel(dest, flags)
    } else {
      dest.writeInt(0)
    }
    // writeString accepts null and readString returns it, so nullable strings such as couponCode
    // need no flag.
    dest.writeString(couponCode)
    // couponType is non-null, so it is written with no presence flag and is read back directly by
    // CouponType.CREATOR.
    couponType.writeToParcel(dest, flags)
    dest.writeString(title)
    if (brand != null) {
      dest.writeInt(1)
      brand.writeToParcel(dest, flags)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(description)
    // Each Uri is read back with Coupon's class loader, and the !! there relies on these non-null
    // properties.
    dest.writeParcelable(image, flags)
    dest.writeParcelable(thumbnail, flags)
    dest.writeString(presentation)
    dest.writeString(notes)
    dest.writeString(availableStoresText)
    // Only the constant name is stored; on reading, valueOf must find a constant with that same
    // name, or it throws.
    dest.writeString(usageRule.name)
    dest.writeString(usageRuleText)
    dest.writeString(usableStatus.name)
    dest.writeString(usableStatusText)
    // A null usableEndAt or lastUsedAt is written as a null Serializable and read back through the
    // nullable cast.
    dest.writeSerializable(usableStartAt)
    dest.writeSerializable(usableEndAt)
    // Booleans become 1 or 0; the reader treats any non-zero int as true.
    dest.writeInt(if (usableFlag) 1 else 0)
    dest.writeString(labelText)
    dest.writeInt(if (displayCouponUseButton) 1 else 0)
    dest.writeString(buttonText)
    dest.writeSerializable(lastUsedAt)
    if (barcode != null) {
      dest.writeInt(1)
      barcode.writeToParcel(dest, flags)
    } else {
      dest.writeInt(0)
    }
    if (memberBarcode != null) {
      dest.writeInt(1)
      memberBarcode.writeToParcel(dest, flags)
    } else {
      dest.writeInt(0)
    }
    if (barcodeData != null) {
      dest.writeInt(1)
      barcodeData.writeToParcel(dest, flags)
    } else {
      dest.writeInt(0)
    }
    if (memberBarcodeData != null) {
      dest.writeInt(1)
      memberBarcodeData.writeToParcel(dest, flags)
    } else {
      dest.writeInt(0)
    }
    if (timeLimit != null) {
      dest.writeInt(1)
      timeLimit.writeToParcel(dest, flags)
    } else {
      dest.writeInt(0)
    }
    // The reader checks this flag with the opposite comparison, readInt() != 0, which has the same
    // meaning as the == 0 checks.
    if (multiple != null) {
      dest.writeInt(1)
      multiple.writeToParcel(dest, flags)
    } else {
      dest.writeInt(0)
    }
    // favorited is the last value in the parcel and must stay the last read.
    dest.writeInt(if (favorited) 1 else 0)
  }

  // 0 because no field holds a file descriptor.
  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Coupon> = object : Parcelable.Creator<Coupon> {
      override fun createFromParcel(source: Parcel): Coupon {
        source.apply {
          // Arguments are positional reads. For example, barcode and memberBarcode use the same
          // creator, so only their order tells them apart.
          return Coupon(
              readLong(),
              readLong(),
              if (readInt() == 0) null else parcelableCreator<CouponContent.CouponCodeText>().createFromParcel(this),
              readString(),
              CouponType.CREATOR.createFromParcel(this),
              readString()!!,
              if (readInt() == 0) null else Brand.CREATOR.createFromParcel(this),
              readString()!!,
              readParcelable<Uri>(Coupon::class.java.classLoader)!!,
              readParcelable<Uri>(Coupon::class.java.classLoader)!!,
              readString()!!,
              readString(),
              readString()!!,
              UsageRule.valueOf(readString()!!),
              readString()!!,
              UsableStatus.valueOf(readString()!!),
              readString(),
              readSerializable() as Date,
              readSerializable() as Date?,
              readInt() != 0,
              readString(),
              readInt() != 0,
              readString(),
              readSerializable() as Date?,
              if (readInt() == 0) null else parcelableCreator<CouponContent.Barcode>().createFromParcel(this),
              if (readInt() == 0) null else parcelableCreator<CouponContent.Barcode>().createFromParcel(this),
              if (readInt() == 0) null else jp.tallevel.datamodel.BarcodeData.CREATOR.createFromParcel(this),
              if (readInt() == 0) null else jp.tallevel.datamodel.BarcodeData.CREATOR.createFromParcel(this),
              if (readInt() == 0) null else parcelableCreator<CouponContent.TimeLimit>().createFromParcel(this),
              if (readInt() != 0) parcelableCreator<CouponContent.Multiple>().createFromParcel(this) else null,
              readInt() != 0
          )
        }
      }

      // Fills a typed array with nulls for the framework to use when it unparcels arrays of
      // coupons.
      override fun newArray(size: Int): Array<Coupon?> {
        return arrayOfNulls(size)
      }
    }
  }
}
