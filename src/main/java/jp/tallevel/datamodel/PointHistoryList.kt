/*
 * Holds a Point and its PointHistory entries. Moshi decodes it with a generated adapter, and the
 * list comes from the "point_histories" key. It also goes through a Parcel with a hand-written
 * layout: the point, then the entry count, then each entry. writeToParcel and Creator must keep
 * that same order.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
class PointHistoryList(
        val point: Point,
        @Json(name = "point_histories") val pointHistoryList: List<PointHistory>) : DataModel, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        point.writeToParcel(out, flags)
        // The count comes first so that createFromParcel knows how many entries to read; an empty
        // list writes just 0.
        out.writeInt(pointHistoryList.size)
        for (pointHistory in pointHistoryList) {
            pointHistory.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<PointHistoryList> {
        override fun createFromParcel(source: Parcel): PointHistoryList = PointHistoryList(
                point = parcelableCreator<Point>().createFromParcel(source),
                pointHistoryList = List(source.readInt()) { parcelableCreator<PointHistory>().createFromParcel(source) }
        )

        override fun newArray(size: Int): Array<PointHistoryList?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR =  Creator()

    }
}
