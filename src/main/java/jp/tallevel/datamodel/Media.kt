/*
 * Describes an image or video with a hand-written Parcelable. mediaType is computed from the type
 * string on every access and is never stored or parcelled. The match is exact and case-sensitive,
 * so "IMAGE" or "gif" both give UNKNOWN.
 */
package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

/**
 * 画像・動画
 * @property type "image" / "video"
 */
@JsonClass(generateAdapter = true)
data class Media(
    val file: Uri,
    val thumbnail: Uri,
    val type: String,
    val width: Int,
    val height: Int
) : DataModel, Parcelable {

    /**
     * type を列挙型にしたもの（不明な値は UNKNOWN）
     */
    val mediaType: MediaType
        get() = when (type) {
            "image" -> MediaType.IMAGE
            "video" -> MediaType.VIDEO
            else -> MediaType.UNKNOWN
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Both Uris are written as Parcelables and later read back with !!, which holds because
        // the properties are non-null.
        dest.writeParcelable(file, flags)
        dest.writeParcelable(thumbnail, flags)
        dest.writeString(type)
        dest.writeInt(width)
        dest.writeInt(height)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Media> {
            // Reads the values in write order: file, thumbnail, type, width, height. Swapping the
            // two readInt calls would silently swap width and height.
            override fun createFromParcel(source: Parcel) = Media(
                source.readParcelable(Media::class.java.classLoader)!!,
                source.readParcelable(Media::class.java.classLoader)!!,
                source.readString()!!,
                source.readInt(),
                source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<Media?>(size)
        }
    }
}
