/*
 * Wraps a single token string that Moshi builds from JSON and that can be passed between Android
 * components as a Parcelable.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class FaceResponse(val token: String) : DataModel, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This single string is all CREATOR reads; token is non-null, so the !! on read holds.
        out.writeString(token)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FaceResponse> {
            // Reads back the token written by writeToParcel.
            override fun createFromParcel(parcel: Parcel) = FaceResponse(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<FaceResponse>(size)
        }
    }
}
