/*
 * Lists coupon kinds, with lowercase JSON names for Moshi. UNKNOWN has no JSON name. Values cross
 * a Parcel as their constant name.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

enum class CouponType : Parcelable {
    @Json(name = "normal")
    NORMAL,
    @Json(name = "gainable")
    GAINABLE,
    @Json(name = "limited")
    LIMITED,
    @Json(name = "download")
    DOWNLOAD,
    @Json(name = "authenticated")
    AUTHENTICATED,
    @Json(name = "qr_nfc")
    QR_NFC,

    /**
     * 未定義の値
     */
    UNKNOWN
    ;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant's name, which createFromParcel passes to valueOf. Renaming a
        // constant therefore breaks reading older parcels.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponType> = object : Parcelable.Creator<CouponType> {
            override fun createFromParcel(parcel: Parcel): CouponType {
                // valueOf throws IllegalArgumentException for a name that no constant has.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CouponType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
