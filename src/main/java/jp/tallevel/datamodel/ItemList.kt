/*
 * Holds the list of item summaries from the API response and lets it travel through Android
 * Parcels. writeToParcel writes the element count and then each ItemSummary, and Creator reads the
 * count back and rebuilds that many summaries in the same order.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.parcelableCreator

/**
 * 商品リスト情報
 * APIレスポンスと対応
 *
 * @property items 商品基本情報リスト
 */
@JsonClass(generateAdapter = true)
data class ItemList(
    val items: List<ItemSummary>
) : DataModel, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come first because createFromParcel uses it to size the list; an empty
        // list writes only a 0.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
    }

    class Creator : Parcelable.Creator<ItemList> {
        override fun createFromParcel(parcel: Parcel): ItemList = ItemList(
            items = List(parcel.readInt()) { parcelableCreator<ItemSummary>().createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<ItemList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemList> = Creator()
    }
}
