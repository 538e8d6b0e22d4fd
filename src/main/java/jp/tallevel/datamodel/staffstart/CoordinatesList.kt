/*
 * Holds a list of Coordinates and flattens it into a Parcel by hand. writeToParcel writes the
 * element count and then each element. Creator reads that count back and rebuilds exactly that
 * many Coordinates, so the write and read order must stay in step.
 */
package jp.tallevel.datamodel.staffstart

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.parcelableCreator

/**
 * コーデ情報の一覧を表現するデータモデル
 */
@JsonClass(generateAdapter = true)
data class CoordinatesList(
  val coordinates: List<Coordinates>
) : DataModel, Parcelable {

  /**
   * @see android.os.Parcelable
   */
  override fun describeContents() = 0

  /**
   * @see android.os.Parcelable
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The count must come first, because createFromParcel uses it to size the list before reading
    // any element.
    parcel.writeInt(coordinates.size)
    coordinates.forEach { it.writeToParcel(parcel, flags) }
  }

  class Creator : Parcelable.Creator<CoordinatesList> {
    override fun newArray(size: Int): Array<CoordinatesList?> = arrayOfNulls(size)
    override fun createFromParcel(parcel: Parcel): CoordinatesList {
      // A count of 0 yields an empty list and reads no further bytes.
      val coordinates = List(parcel.readInt()) {
        parcelableCreator<Coordinates>().createFromParcel(parcel)
      }
      return CoordinatesList(coordinates = coordinates)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CoordinatesList> = Creator()
  }
}
