/*
 * When attachedUser is present, the authorization, account and app configurations for the user
 * being switched to all arrive together in one response.
 */
package jp.tallevel.datamodel

import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel

/**
 * アカウント引き継ぎ（POST v1/attach_code）の結果：引き継ぎ先のユーザーがいればその認証情報
 */
data class CoreAttach(@Json(name = "attached_user") val attachedUser: AttachedUser?) : DataModel {

    data class AttachedUser(
        val authorization: Authorization,
        val account: AuthAccount,
        @Json(name = "app_configurations") val appConfigurations: AppConfigurations
    ) : DataModel
}
