/*
 * Defines the staff search filters: an optional brand choice list, height range and gender choice
 * list. Brand and gender items are hand-written Parcelables whose toString gives the value sent in
 * a query, so a chosen item can go into a request as it stands; SortType does the same for
 * ordering.
 */
package jp.tallevel.datamodel.staffstart

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

/**
 * スタッフ検索の条件定義（GET v1/staff_start/staff/search_params）
 * 選択肢はクエリにそのまま渡されるので toString() が送信値（ID・値・コード）を返す。
 */
data class StaffSearchParam(
    val brands: Brands?,
    val height: Height?,
    val gender: Gender?
) : DataModel {

    data class Brands(val title: String, val list: List<BrandItem>) : DataModel {

        data class BrandItem(val id: Long, val name: String) : DataModel, Parcelable {
            override fun toString(): String = id.toString()
            override fun describeContents(): Int = 0
            /**
             * Writes id, then name; createFromParcel must read them back in this same order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(id)
                dest.writeString(name)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<BrandItem> {
                    // Throws a NullPointerException if the parcelled name was null.
                    override fun createFromParcel(source: Parcel) = BrandItem(source.readLong(), source.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<BrandItem?>(size)
                }
            }
        }
    }

    /**
     * Only the bounds of the selectable height range, with no list of choices.
     */
    @JsonClass(generateAdapter = true)
    data class Height(
        val title: String,
        val minHeight: Int,
        val maxHeight: Int
    ) : DataModel

    data class Gender(val title: String, val list: List<GenderItem>) : DataModel {

        data class GenderItem(val name: String, val value: String) : DataModel, Parcelable {
            /**
             * Sends value, not the displayed name.
             */
            override fun toString(): String = value
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(name)
                dest.writeString(value)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<GenderItem> {
                    override fun createFromParcel(source: Parcel) = GenderItem(source.readString()!!, source.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<GenderItem?>(size)
                }
            }
        }
    }

    /**
     * 並び順（送信値は小文字）
     */
    enum class SortType {
        @Json(name = "newer") NEWER,
        @Json(name = "popular") POPULAR;

        /**
         * Gives the same text as the Json names, for example NEWER becomes "newer".
         */
        override fun toString(): String = name.lowercase()
    }
}
