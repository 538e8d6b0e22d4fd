/*
 * Pairs a stamp that may be null with a mutable animate flag for the stamp area, and can be sent
 * as a Parcel or read and written by the Moshi adapter.
 */
package jp.tallevel.stampcard.domain

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.stampcard.Stamp

import kotlinx.parcelize.Parcelize

/**
 * スタンプエリアに表示する情報を含むデータモデル
 *
 * @property stamped スタンプ情報
 * @property animate アニメーション表示するかどうか
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class StampAreaViewItem(
    val stamped: Stamp?,
    var animate: Boolean = false,
) : DataModel, Parcelable {

    /**
     * Falls back to -1 when there is no stamp, so an empty slot still has an id.
     */
    val id: Long
        get() = stamped?.id ?: -1
}
