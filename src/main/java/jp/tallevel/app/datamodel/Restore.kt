/*
 * Holds three required values (authorization, account and app configurations), deserialized by
 * Moshi's generated adapter using the @Json name for the configurations. The object is carried
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel form a
 * pair: all three values go through writeParcelable and readParcelable in the same order. Android
 * finds the creator through the companion CREATOR field.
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

@JsonClass(generateAdapter = true)
data class Restore(
        val authorization: Authorization,
        val account: AuthAccount,
        @Json(name = "app_configurations")
        val appConfigurations: AppConfigurations
) : DataModel, Parcelable {
    /**
     * The write order must match createFromParcel; reading the values in a different order would
     * make the casts there fail.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(authorization, flags)
        parcel.writeParcelable(account, flags)
        parcel.writeParcelable(appConfigurations, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Restore> {
        override fun createFromParcel(parcel: Parcel): Restore {
            return Restore(
                    parcel.readParcelable<Authorization>(Restore::class.java.classLoader) as Authorization,
                    parcel.readParcelable<AuthAccount>(Restore::class.java.classLoader) as AuthAccount,
                    parcel.readParcelable<AppConfigurations>(Restore::class.java.classLoader) as AppConfigurations)
        }

        override fun newArray(size: Int): Array<Restore?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Restore> = Creator()
    }
}
