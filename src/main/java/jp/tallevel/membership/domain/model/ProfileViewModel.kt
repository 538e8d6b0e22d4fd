/*
 * Holds an editable copy of a profile's gender, birth date, nickname and prefecture, seeded from
 * the wrapped Profile, and turns it into update parameters for the profile API. The outer class
 * and its nested address holder are both Parcelable. Each writes its fields in a fixed order that
 * its CREATOR reads back in the same order, so a field added on one side must be added at the same
 * position on the other. The birth date is sent only when the source profile had none.
 */
package jp.tallevel.membership.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import java.util.Date
import jp.tallevel.api.repository.core.ProfileApi
import jp.tallevel.datamodel.Gender
import jp.tallevel.datamodel.Prefecture
import jp.tallevel.datamodel.Profile

@Suppress("deprecation")
data class ProfileViewModel(
    val profile: Profile,
    val isFirst: Boolean,
    var gender: Gender = profile.gender,
    var birthDate: Date? = profile.birthDate,
    var nickname: String? = profile.nickname,
    val address: AddressViewModel = AddressViewModel(profile.address),
    val isBirthDateEditable: Boolean = profile.birthDate == null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProfileViewModel> {
        override fun createFromParcel(parcel: Parcel): ProfileViewModel {
            // Reads fields in exactly the order writeToParcel writes them; a missing gender name
            // makes the !! throw.
            return ProfileViewModel(
                Profile.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                Gender.valueOf(parcel.readString()!!),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                AddressViewModel.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProfileViewModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * True only when the profile had no stored birth date and one has since been picked, so the
     * new value can still be cleared.
     */
    val isBirthDateCancellable: Boolean
        get() = isBirthDateEditable && birthDate != null

    fun toParameters(): ProfileApi.UpdateParameters {
        var birthYear: Int? = null
        var birthMonth: Int? = null
        var birthDay: Int?  = null

        // A birth date already stored in the profile is never resent; year, month and day stay
        // null in that case.
        if (isBirthDateEditable) {
            birthDate?.let {
                val calendar = Calendar.getInstance()
                calendar.time = it
                birthYear = calendar.get(Calendar.YEAR)
                // Calendar months are zero-based, so a January date (0) is sent as 1.
                birthMonth = calendar.get(Calendar.MONTH) + 1
                birthDay = calendar.get(Calendar.DAY_OF_MONTH)
            }
        }

        // Only the prefecture is taken from the address holder; other address fields are not sent.
        return ProfileApi.UpdateParameters(gender, birthYear, birthMonth, birthDay, nickname, address.prefecture)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        profile.writeToParcel(parcel, flags)
        parcel.writeInt(if (isFirst) 1 else 0)
        parcel.writeString(gender.name)
        parcel.writeSerializable(birthDate)
        parcel.writeString(nickname)
        address.writeToParcel(parcel, flags)
        // Written last, matching the last read in createFromParcel.
        parcel.writeInt(if (isBirthDateEditable) 1 else 0)
    }

    /**
     * Pairs the original address with an editable prefecture that starts as the address's own
     * prefecture.
     */
    data class AddressViewModel(
        val address: Profile.Address,
        var prefecture: Prefecture? = address.prefecture
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<AddressViewModel> {
            override fun createFromParcel(parcel: Parcel): AddressViewModel {
                // The prefecture name is read only when the preceding flag is non-zero, mirroring
                // writeToParcel.
                return AddressViewModel(
                    Profile.Address.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
                        .takeIf { it != 0 }
                        ?.let {
                            Prefecture.valueOf(parcel.readString()!!)
                        }
                )
            }

            override fun newArray(size: Int): Array<AddressViewModel?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            address.writeToParcel(parcel, flags)
            // A 0/1 flag comes before the prefecture name, so a null prefecture writes only the
            // flag and no string.
            prefecture.also {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeString(it.name)
                }
            }
        }
    }
}
