/*
 * Holds authorization, account and app configurations, read by Moshi's generated adapter. The
 * configurations come from the app_configurations key. Parcelize lets the whole model be written
 * to a Parcel.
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

@Parcelize
@JsonClass(generateAdapter = true)
data class Attach(

    val authorization: Authorization,
    val account: AuthAccount,
    @Json(name = "app_configurations")
    val appConfigurations: AppConfigurations

) : DataModel, Parcelable
