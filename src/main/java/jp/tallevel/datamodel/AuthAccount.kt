/*
 * Carries an account status, which is required, along with a code and pin that may each be null or
 * missing in JSON.
 */
package jp.tallevel.datamodel

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AuthAccount(val status: AccountStatus, val code: String?, val pin: String?) :
        DataModel,
        Parcelable
