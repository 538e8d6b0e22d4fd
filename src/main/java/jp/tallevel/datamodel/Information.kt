/*
 * Describes a notice with a hand-written Parcelable built on writeValues and readValueAs. Each
 * value is written with writeValue's type tag and read back into the constructor parameter at the
 * same position. The Date and the Uri rely on writeValue's own handling of Serializable and
 * Parcelable values.
 */
package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.Date
import jp.tallevel.core.data.DataModel

/**
 * お知らせ
 */
data class Information(
    val id: Long,
    val title: String,
    val description: String?,
    val brand: Brand?,
    @Json(name = "view_type") val viewType: ViewType,
    val url: Uri?,
    @Json(name = "link_label") val linkLabel: String?,
    @Json(name = "published_at") val publishedAt: Date,
    val media: List<Media>
) : DataModel, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the nine values in constructor order. Adding a property means adding it here and
     * adding a readValueAs at the same position below.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        dest.writeValues(id, title, description, brand, viewType, url, linkLabel, publishedAt, media)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Information> {
            override fun createFromParcel(source: Parcel): Information {
                // This class loader is passed to every read so that nested Parcelable values such
                // as Brand and Uri can be resolved.
                val l = Information::class.java.classLoader
                // The type each readValueAs call returns comes from the parameter it fills, so the
                // reads must follow the order used in writeToParcel.
                return Information(
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l),
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l),
                    source.readValueAs(l), source.readValueAs(l), source.readValueAs(l)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<Information?>(size)
        }
    }
}
