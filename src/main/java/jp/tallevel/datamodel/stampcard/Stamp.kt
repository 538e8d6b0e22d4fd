/*
 * Holds one stamp with its JSON field names and Parcel support. writeToParcel and Creator must
 * keep the same field order: id, then stampedAt, rotation, xShift and yShift.
 */
package jp.tallevel.datamodel.stampcard

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class Stamp(
	val id: Long,
	@Json(name = "stamped_at") val stampedAt: Date,
	@Json(name = "rotation") val rotation: Int,
	@Json(name = "x_shift") val xShift: Int,
	@Json(name = "y_shift") val yShift: Int
) : DataModel, Parcelable {


	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeLong(id)
		// The Date goes through Java serialization and is cast back to Date on read.
		parcel.writeSerializable(stampedAt)
		parcel.writeInt(rotation)
		parcel.writeInt(xShift)
		parcel.writeInt(yShift)
	}

	class Creator : Parcelable.Creator<Stamp> {
		override fun createFromParcel(source: Parcel): Stamp = Stamp(
			source.readLong(),
			source.readSerializable() as Date,
			source.readInt(),
			source.readInt(),
			source.readInt()
		)

		override fun newArray(size: Int): Array<Stamp?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		@Suppress("unused")
		val CREATOR: Parcelable.Creator<Stamp> = Creator()
	}
}
