/*
 * Carries an authentication result built by Moshi's generated adapter and made Parcelable by
 * Parcelize. It holds the authorization, account and app configurations, a new_user flag, an
 * optional sso list and an optional original response.
 */
package jp.tallevel.app.datamodel

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.AppConfigurations
import jp.tallevel.datamodel.AuthAccount
import jp.tallevel.datamodel.Authorization

import kotlinx.parcelize.Parcelize

/**
 * Only sso and originalResponse are nullable, and the generated adapter rejects a null value for
 * any other property.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Authenticate(

    val authorization: Authorization,
    val account: AuthAccount,
    @Json(name = "new_user")
    val newUser: Boolean,
    @Json(name = "app_configurations")
    val appConfigurations: AppConfigurations,
    val sso: List<Sso>?,
    @Json(name = "original_response")
    val originalResponse: OriginalResponse?

) : DataModel, Parcelable
