/*
 * Wraps the top category setting from the API response, read from the JSON key top_category, and
 * makes it Parcelable. The parcel holds only the nested TopCategorySetting's data: writeToParcel
 * delegates to that object and Creator reads it back through TopCategorySetting.CREATOR, so these
 * two must stay in step.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.tallevel.core.data.DataModel

/**
 * 商品設定リスト情報
 * APIレスポンスと対応
 * @property topCategorySetting トップのカテゴリ設定
 */
@JsonClass(generateAdapter = true)
data class ItemSetting(
    @Json(name = "top_category")
    val topCategorySetting: TopCategorySetting
) : DataModel, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        topCategorySetting.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<ItemSetting> {
        override fun createFromParcel(parcel: Parcel): ItemSetting = ItemSetting(
            topCategorySetting = TopCategorySetting.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ItemSetting?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemSetting> = Creator()
    }
}
