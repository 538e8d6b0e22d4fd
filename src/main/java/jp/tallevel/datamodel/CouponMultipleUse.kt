/*
 * Holds the result of using several coupons at once: it is read from JSON by the Moshi adapters
 * and passed between Android components as a Parcelable. The outer writer stores the flag, the
 * message and the coupon count, then hands each coupon to Used.writeToParcel. Each CREATOR reads
 * the fields back in that same order, so a field added on one side must be added on the other at
 * the same position.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class CouponMultipleUse(
    @Json(name = "use_completed") val useCompleted: Boolean,
    @Json(name = "completed_message") val completedMessage: String,
    val coupons: List<Used>
) : DataModel, Parcelable {

    @JsonClass(generateAdapter = true)
    data class Used(
        val id: Long,
        @Json(name = "user_coupon_id") val userCouponId: Long,
        val title: String
    ) : DataModel, Parcelable {
        /**
         * Writes id, userCouponId, then title; createFromParcel reads them in this order, so the
         * two must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeLong(userCouponId)
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Used> {
            override fun createFromParcel(parcel: Parcel): Used {
                return Used(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Used?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (useCompleted) 1 else 0)
        parcel.writeString(completedMessage)
        // The size goes first so createFromParcel knows how many Used records follow; an empty
        // list writes just 0 and reads back as an empty list.
        parcel.writeInt(coupons.size)
        coupons.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponMultipleUse> {
        override fun createFromParcel(parcel: Parcel): CouponMultipleUse {
            return CouponMultipleUse(
                parcel.readInt() != 0,
                parcel.readString()!!,
                List(parcel.readInt()) { Used.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<CouponMultipleUse?> {
            return arrayOfNulls(size)
        }
    }
}
