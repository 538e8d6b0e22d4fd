/*
 * Banner models one banner entry, read from JSON through Moshi with snake_case keys mapped by
 * @Json, and passed between Android components as a Parcelable. writeToParcel and createFromParcel
 * must handle fields in the same order: the nullable id behind a presence flag, then media, media
 * type name, image, url, view type name, width and height. Enum values travel as their names and
 * are restored with valueOf.
 */
package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

/**
 * With generateAdapter, Moshi uses BannerJsonAdapter; id, media and mediaType have defaults so
 * JSON may omit them, while image and url are nullable but have no defaults.
 */
@JsonClass(generateAdapter = true)
data class Banner(
        val id: Int? = null,
        val media: Uri = Uri.EMPTY,
        @Json(name = "media_type") val mediaType: MediaType = MediaType.IMAGE,
        val image: Uri?,
        val url: Uri?,
        @Json(name = "view_type") val viewType: ViewType,
        val width: Int,
        val height: Int
) : DataModel, Parcelable {

    enum class MediaType {
        @Json(name = "image")
        IMAGE,
        @Json(name = "video")
        VIDEO,
        UNNKOWN
    }

    enum class ViewType {
        @Json(name = "webview")
        WEBVIEW,
        @Json(name = "url_scheme")
        URL_SCHEME,
        @Json(name = "none")
        NONE
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            // Reads follow the write order exactly; valueOf throws IllegalArgumentException if a
            // stored name matches no constant, and readString()!! throws if the string is null.
            return Banner(
                    parcel.run { if (readInt() == 0) null else readInt() },
                    parcel.readParcelable<Uri>(Banner::class.java.classLoader)!!,
                    MediaType.valueOf(parcel.readString()!!),
                    parcel.readParcelable(Banner::class.java.classLoader),
                    parcel.readParcelable(Banner::class.java.classLoader),
                    ViewType.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A presence flag precedes the nullable id.
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            writeParcelable(media, flags)
            writeString(mediaType.name)
            writeParcelable(image, flags)
            writeParcelable(url, flags)
            writeString(viewType.name)
            writeInt(width)
            writeInt(height)
        }
    }
}
