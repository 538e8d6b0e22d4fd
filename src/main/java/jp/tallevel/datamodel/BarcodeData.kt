/*
 * BarcodeData holds a barcode's code, image string and BarcodeType, deserialized by Moshi and
 * parceled as three strings in the order code, image, type name.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import jp.tallevel.membership.domain.model.BarcodeType

@JsonClass(generateAdapter = true)
data class BarcodeData(
    val code: String,
    val image: String,
    val type: BarcodeType
) : DataModel, Parcelable {
    companion object CREATOR : Parcelable.Creator<BarcodeData> {
        override fun createFromParcel(parcel: Parcel): BarcodeData {
            // Fields are read in write order; readString()!! throws on a null string and valueOf
            // throws if the name matches no BarcodeType constant.
            return BarcodeData(
                parcel.readString()!!,
                parcel.readString()!!,
                BarcodeType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<BarcodeData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(code)
            writeString(image)
            writeString(type.name)
        }
    }
}
