/*
 * Holds the optional customer credentials and external token that come with a login. Moshi can
 * read it from JSON, and Android can pass it between components as a `Parcelable`. The parcel
 * layout is an int presence flag, then the customer's two strings when the flag is 1, then the
 * token. The reading constructor consumes the same sequence, so the write and read sides must
 * change together.
 */
package jp.tallevel.app.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class OriginalResponse(
    val customer: Customer?,
    @Json(name = "external_token")
    val externalToken: String?
) : DataModel, Parcelable {
    /**
     * A flag of 0 means the customer was null; any other value goes on to read a `Customer` from
     * the following strings.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Customer(parcel),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (customer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customer.writeToParcel(parcel, flags)
        }
        parcel.writeString(externalToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the `CREATOR` name; `newArray` returns an array filled
     * with nulls.
     */
    companion object CREATOR : Parcelable.Creator<OriginalResponse> {
        override fun createFromParcel(parcel: Parcel): OriginalResponse {
            return OriginalResponse(parcel)
        }

        override fun newArray(size: Int): Array<OriginalResponse?> {
            return arrayOfNulls(size)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Customer(
        @Json(name = "customer_code") val customerCode: String,
        val token: String
    ) : DataModel, Parcelable {
        /**
         * The `!!` assertions throw if a null string is read; `writeToParcel` always writes
         * non-null values, because both fields are non-null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(customerCode)
            parcel.writeString(token)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Customer> {
            override fun createFromParcel(parcel: Parcel): Customer {
                return Customer(parcel)
            }

            override fun newArray(size: Int): Array<Customer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
