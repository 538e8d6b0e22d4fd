/*
 * Holds one SSO entry of a login response and carries it across a Parcel by hand. toMGReSso turns
 * it into the web view's MGReSso and replaces missing cookies or headers with empty collections.
 * writeToParcel and CREATOR must stay in step. The order is the domain, then a 0/1 marker and the
 * cookie list, then a 0/1 marker, a count and the key/value pairs of the headers.
 */
package jp.tallevel.app.datamodel

import android.os.Parcel
import android.os.Parcelable
import jp.tallevel.core.data.DataModel
import jp.tallevel.webview.datamodel.MGReCookie
import jp.tallevel.webview.datamodel.MGReSso
import kotlinx.parcelize.parcelableCreator

/**
 * SSO setting of a login response: the cookies and headers the web view adds for this domain.
 */
data class Sso(
    val domain: String,
    val cookies: List<MGReCookie>?,
    val headers: Map<String, String>?
) : DataModel, Parcelable {

    /**
     * A null list and an empty list both become empty here, so the receiver cannot tell them
     * apart.
     */
    fun toMGReSso(): MGReSso = MGReSso(domain, cookies ?: emptyList(), headers ?: emptyMap())

    override fun describeContents(): Int = 0

    /**
     * Nullable fields carry a 0/1 marker; CREATOR reads in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(domain)
        parcel.writeInt(if (cookies == null) 0 else 1)
        cookies?.let { parcel.writeTypedList(it) }
        parcel.writeInt(if (headers == null) 0 else 1)
        headers?.let { map ->
            parcel.writeInt(map.size)
            map.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sso> {
            // Reads mirror writeToParcel step by step; the !! holds for data written there,
            // because domain, keys and values are non-null Strings.
            override fun createFromParcel(parcel: Parcel) = Sso(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.createTypedArrayList(parcelableCreator<MGReCookie>()),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) {
                    parcel.readString()!! to parcel.readString()!!
                }.toMap()
            )

            override fun newArray(size: Int): Array<Sso?> = arrayOfNulls(size)
        }
    }
}
