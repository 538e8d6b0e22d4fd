package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcelable
import com.squareup.moshi.Json
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * 強制アップデート情報（GET v1/force_update）
 * @property forceUpdate true ならアップデートするまでアプリを使えない
 */
@Parcelize
data class ForceUpdate(
    @Json(name = "force_update") val forceUpdate: Boolean,
    @Json(name = "update_message") val updateMessage: String?,
    @Json(name = "android_store_url") val androidStoreUrl: Uri?
) : DataModel, Parcelable
