/*
 * Holds a login response decoded from JSON and carries it between Android components as a
 * Parcelable. The @Json names map the snake_case JSON keys onto the properties, and toLoginResult
 * reduces the response to a LoginResult plus the credentials that were used. writeToParcel and
 * CREATOR.createFromParcel work as a pair. Fields go out and come back in one fixed order, with an
 * int count before the sso entries and an int 1/0 marker before each nullable field.
 */
package jp.tallevel.datamodel.shared

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.tallevel.api.repository.tenant.LoginBaseApi
import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.AppConfigurations
import jp.tallevel.datamodel.AuthAccount
import jp.tallevel.datamodel.Authorization
import jp.tallevel.datamodel.FaceResponse
import jp.tallevel.datamodel.LoginResult
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class LoginBase(
    val authorization: Authorization,
    val account: AuthAccount,
    @Json(name = "new_user")
    val newUser: Boolean,
    @Json(name = "app_configurations")
    val appConfigurations: AppConfigurations,
    val sso: List<SsoBase>,
    @Json(name = "original_response")
    val originalResponse: OriginalResponseBase?,
    @Json(name = "face_response")
    val faceResponse: FaceResponse?,
) : DataModel, Parcelable {
    /**
     * Copies only authorization, account, newUser and the mapped sso entries, so originalResponse
     * and faceResponse are left out of the result. A null param gives an empty loginId and an
     * empty password rather than null.
     */
    fun toLoginResult(param: LoginBaseApi.LoginParameters?): LoginResult {
        return LoginResult(
            LoginResult.Login(
                authorization,
                account,
                newUser,
                sso.map { it.toMGReSso() },
            ),
            LoginResult.LoginParam(param?.loginId ?: "", param?.password ?: ""),
        )
    }

    companion object CREATOR : Parcelable.Creator<LoginBase> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them. A change on one side must be
         * made on the other as well, or every later read lands on the wrong data.
         */
        override fun createFromParcel(parcel: Parcel) = LoginBase(
            parcelableCreator<Authorization>().createFromParcel(parcel),
            parcelableCreator<AuthAccount>().createFromParcel(parcel),
            parcel.readInt() != 0,
            parcelableCreator<AppConfigurations>().createFromParcel(parcel),
            List(parcel.readInt()) { parcelableCreator<SsoBase>().createFromParcel(parcel) },
            if (parcel.readInt() != 0) OriginalResponseBase.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) FaceResponse.CREATOR.createFromParcel(parcel) else null,
        )

        override fun newArray(size: Int) = arrayOfNulls<LoginBase?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        authorization.writeToParcel(parcel, flags)
        account.writeToParcel(parcel, flags)
        parcel.writeInt(if (newUser) 1 else 0)
        appConfigurations.writeToParcel(parcel, flags)
        // Size followed by each entry, without per-item markers
        parcel.writeInt(sso.size)
        for (base in sso) {
            base.writeToParcel(parcel, flags)
        }
        // The 1/0 marker tells createFromParcel whether an OriginalResponseBase follows. A null
        // value writes only the 0.
        if (originalResponse != null) {
            parcel.writeInt(1)
            originalResponse.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (faceResponse != null) {
            parcel.writeInt(1)
            faceResponse.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }
}
