/*
 * Describes a user profile with a hand-written Parcelable. Gender is written by its name, the
 * birth date as a Serializable and the nickname as a string. Address is then written inline by
 * calling its own writeToParcel, and read back through Address.CREATOR directly, so no class name
 * is written for it. The reader must therefore run the same steps in the same order.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.Date
import jp.tallevel.core.data.DataModel

/**
 * プロフィール（GET/PATCH v1/profile）
 */
data class Profile(
    val gender: Gender,
    @Json(name = "birth_date") val birthDate: Date?,
    val nickname: String?,
    val address: Address
) : DataModel, Parcelable {

    /**
     * 住所（都道府県コード 1..47）
     */
    data class Address(@Json(name = "prefecture_code") val prefectureCode: Int?) : DataModel, Parcelable {

        /**
         * Returns null when prefectureCode is null. Otherwise the code is handed to
         * Prefecture.get.
         */
        val prefecture: Prefecture?
            get() = prefectureCode?.let { Prefecture.get(it) }

        override fun describeContents(): Int = 0

        /**
         * writeValue tags the value, so both null and an Int round-trip. A null class loader is
         * enough to read an Integer back.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeValue(prefectureCode)

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Address> {
                override fun createFromParcel(source: Parcel) = Address(source.readValue(null) as Int?)
                override fun newArray(size: Int) = arrayOfNulls<Address?>(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by constant name and restored with valueOf, so a name missing from
        // Gender makes reading fail.
        dest.writeString(gender.name)
        // The nullable Date goes through writeSerializable, which can carry null, and is cast back
        // after readSerializable.
        dest.writeSerializable(birthDate)
        dest.writeString(nickname)
        // The address is written last, which matches the final step of createFromParcel.
        address.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(source: Parcel) = Profile(
                Gender.valueOf(source.readString()!!),
                source.readSerializable() as Date?,
                source.readString(),
                Address.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<Profile?>(size)
        }
    }
}
