/*
 * Holds the Amazon Pay option setting that Moshi reads from the "amazon_pay" JSON object, and lets
 * it travel through an Android Parcel. OptionSetting writes nothing of its own: its writeToParcel
 * delegates to AmazonPay, and its CREATOR reads back through AmazonPay.CREATOR. Both sides must
 * therefore keep the same field order: enabled as an int, then estimateUrl, then errorUrl.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class OptionSetting(
    @Json(name = "amazon_pay") val amazonPay: AmazonPay
) : DataModel, Parcelable {
    @JsonClass(generateAdapter = true)
    data class AmazonPay(
        val enabled: Boolean = false,
        @Json(name = "estimate_url") val estimateUrl: String?,
        @Json(name = "error_url") val errorUrl: String?
    ) : DataModel, Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The boolean is stored as 1 or 0, and createFromParcel maps any nonzero int back to
            // true.
            out.writeInt(if (enabled) 1 else 0)
            out.writeString(estimateUrl)
            out.writeString(errorUrl)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<AmazonPay> = object : Parcelable.Creator<AmazonPay> {
                override fun createFromParcel(parcel: Parcel): AmazonPay {
                    return AmazonPay(
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<AmazonPay?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nested object is written inline with no marker or null flag, so this parcel layout
        // is exactly AmazonPay's three values.
        amazonPay.writeToParcel(out, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OptionSetting> = object : Parcelable.Creator<OptionSetting> {
            override fun createFromParcel(parcel: Parcel): OptionSetting {
                return OptionSetting(
                    AmazonPay.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<OptionSetting?> {
                return arrayOfNulls(size)
            }
        }
    }
}
