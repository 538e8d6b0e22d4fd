/*
 * Holds a members card, an optional point record and an AuthAccount as one parcelable,
 * JSON-convertible data model.
 */
package jp.tallevel.datamodel

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class AccountCore(
    val membersCard: Account.MembersCard,
    val point: Account.Point?,
    val account: AuthAccount
) : DataModel, Parcelable
