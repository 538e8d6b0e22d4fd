/*
 * Wraps an optional customer record, made of a customer code and a token, that arrives under the
 * login response's original_response key, and makes both levels Parcelable. Each level writes and
 * reads its fields in the same order, with a 1/0 marker before the nullable customer.
 */
package jp.tallevel.datamodel.shared

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class OriginalResponseBase(
    val customer: Customer?,
) : DataModel, Parcelable {
    @JsonClass(generateAdapter = true)
    data class Customer(
        @Json(name = "customer_code")
        val customerCode: String,
        val token: String,
    ) : DataModel, Parcelable {
        companion object CREATOR : Parcelable.Creator<Customer> {
            /**
             * The !! relies on writeToParcel having stored non-null strings, which holds because
             * both fields are non-nullable. A parcel laid out any other way makes this throw.
             */
            override fun createFromParcel(parcel: Parcel) = Customer(
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<Customer?>(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(customerCode)
            parcel.writeString(token)
        }
    }

    companion object CREATOR : Parcelable.Creator<OriginalResponseBase> {
        override fun createFromParcel(parcel: Parcel) = OriginalResponseBase(
            if (parcel.readInt() != 0) Customer.CREATOR.createFromParcel(parcel) else null,
        )

        override fun newArray(size: Int) = arrayOfNulls<OriginalResponseBase?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The int marker lets createFromParcel decide whether to read a Customer or to leave
        // customer null.
        if (customer != null) {
            parcel.writeInt(1)
            customer.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }
}
