package jp.tallevel.app.datamodel

import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.AppConfigurations
import jp.tallevel.datamodel.AuthAccount
import jp.tallevel.datamodel.Authorization

/**
 * Response of POST v1/join.
 */
data class Join(
    val authorization: Authorization,
    val account: AuthAccount,
    @Json(name = "app_configurations")
    val appConfigurations: AppConfigurations
) : DataModel
