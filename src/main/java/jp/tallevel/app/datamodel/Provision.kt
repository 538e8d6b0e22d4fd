/*
 * Holds three required values (authorization, account and app configurations), one required flag
 * and three optional values. It is read from JSON through the generated Moshi adapter using the
 * @Json names, and it travels between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel are a pair that must stay in step: every value is read back in the
 * order it was written. The sso list and originalResponse are each preceded by an int presence
 * flag. The companion CREATOR is where Android looks to rebuild the object.
 */
package jp.tallevel.app.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.AppConfigurations
import jp.tallevel.datamodel.AuthAccount
import jp.tallevel.datamodel.Authorization
import jp.tallevel.datamodel.FaceResponse

/**
 * The first four properties are non-null; sso, originalResponse and faceResponse may be null, and
 * both the JSON adapter and the parcel code treat them that way.
 */
@JsonClass(generateAdapter = true)
data class Provision(
        val authorization: Authorization,
        val account: AuthAccount,
        @Json(name = "new_user")
        val newUser: Boolean,
        @Json(name = "app_configurations")
        val appConfigurations: AppConfigurations,
        val sso: List<Sso>?,
        @Json(name = "original_response")
        val originalResponse: OriginalResponse?,
        @Json(name = "face_response")
        val faceResponse: FaceResponse?
) : DataModel, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(authorization, flags)
        parcel.writeParcelable(account, flags)
        // Stored as an int, 1 for true and 0 for false; the reader treats any non-zero value as
        // true.
        parcel.writeInt(if (newUser) 1 else 0)
        parcel.writeParcelable(appConfigurations, flags)
        // Written as a presence flag, then a count, then each element's body inline with no class
        // name. A two-element list writes 1, 2 and then the two Sso bodies, while null writes only
        // 0.
        if (sso == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sso.size)
            for (data in sso) {
                data.writeToParcel(parcel, flags)
            }
        }
        if (originalResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline without a class name, so the reader must call
            // OriginalResponse.CREATOR directly rather than readParcelable.
            originalResponse.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class or a null marker, so a null faceResponse is read back
        // as null.
        parcel.writeParcelable(faceResponse, flags)
    }

    override fun describeContents(): Int {
        // Zero means no special contents such as file descriptors are flagged.
        return 0
    }

    class Creator : Parcelable.Creator<Provision> {
        override fun createFromParcel(parcel: Parcel): Provision {
            // Reads in exactly the order writeToParcel wrote. The casts on the four required
            // values throw if readParcelable returns null, so a parcel missing one fails here
            // instead of yielding a partial object.
            return Provision(
                    parcel.readParcelable<Authorization>(Provision::class.java.classLoader) as Authorization,
                    parcel.readParcelable<AuthAccount>(Provision::class.java.classLoader) as AuthAccount,
                    parcel.readInt() != 0,
                    parcel.readParcelable<AppConfigurations>(Provision::class.java.classLoader) as AppConfigurations,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val count = parcel.readInt()
                        // Capacity is preset to the count stored just before the elements.
                        val list = ArrayList<Sso>(count)
                        for (i in 0 until count) {
                            list.add(Sso.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        OriginalResponse.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readParcelable<FaceResponse>(Provision::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<Provision?> {
            // Returns a sized array of nulls for the framework to fill.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Provision> = Creator()
    }
}
