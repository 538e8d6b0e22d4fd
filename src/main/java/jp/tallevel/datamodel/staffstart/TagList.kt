/*
 * Holds a list of tags that Moshi can build from JSON and that Android can pass through a Parcel.
 * The Parcel holds the count followed by each Tag, and Creator reads them back in that same order.
 */
package jp.tallevel.datamodel.staffstart

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

/**
 * Wraps a list of tags.
 */
@JsonClass(generateAdapter = true)
data class TagList(
	val tags: List<Tag>
) : DataModel, Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The count must come first because createFromParcel uses it to size the list; an empty
		// list writes only 0.
		parcel.writeInt(tags.size)
		tags.forEach { it.writeToParcel(parcel, flags) }
	}

	class Creator : Parcelable.Creator<TagList> {
		override fun createFromParcel(source: Parcel): TagList =
			TagList(List(source.readInt()) { Tag.CREATOR.createFromParcel(source) })

		override fun newArray(size: Int): Array<TagList?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField @Suppress("unused")
		val CREATOR: Parcelable.Creator<TagList> = Creator()
	}
}
