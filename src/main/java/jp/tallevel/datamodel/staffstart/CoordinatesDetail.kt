/*
 * Describes a coordinate detail. JSON goes through the generated adapter, and the Parcelable part
 * is hand-written with the writeValues and readValueAs helpers imported from the datamodel
 * package. Ten values are written in constructor order and read back in the same order. Media here
 * is the nested class that holds only a file Uri, not jp.tallevel.datamodel.Media. Its Parcelize'd
 * instances are written inside the List through writeValue. Dates are written with writeValue,
 * which stores them as Serializable.
 */
package jp.tallevel.datamodel.staffstart

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.readValueAs
import jp.tallevel.datamodel.writeValues
import kotlinx.parcelize.Parcelize

/**
 * コーディネート詳細（GET v1/staff_start/coordinates/{id}）
 */
@JsonClass(generateAdapter = true)
data class CoordinatesDetail(
    val id: Long,
    val media: List<Media>,
    val favoriteCount: Int?,
    val favorited: Boolean,
    val publishedAt: Date,
    val comment: String?,
    val tags: List<Tag>,
    val itemHeadline: String,
    val items: List<Item>,
    val staff: StaffFull
) : DataModel, Parcelable {

    /**
     * コーディネート画像
     */
    @Parcelize
    data class Media(val file: Uri) : DataModel, Parcelable

    override fun describeContents(): Int = 0

    /**
     * Writes the ten values in constructor order. A new property must be added both here and at
     * the same index in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeValues(
        id, media, favoriteCount, favorited, publishedAt, comment, tags, itemHeadline, items, staff
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoordinatesDetail> {
            override fun createFromParcel(source: Parcel): CoordinatesDetail {
                // The class loader resolves nested Parcelables such as the Media entries and their
                // Uris.
                val l = CoordinatesDetail::class.java.classLoader
                // Makes ten reads. Each one takes its type from the parameter at the same
                // position, so the order must follow writeToParcel.
                return CoordinatesDetail(
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l),
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l),
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l),
                    source.readValueAs(l)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CoordinatesDetail?>(size)
        }
    }
}
