/*
 * Holds one external content link (id, raw type string, optional name and icon) that Moshi builds
 * from JSON and that can be passed between Android components as a Parcelable. The type string is
 * kept as received and is mapped to ExternalContentType on each read of externalContentType.
 * writeToParcel and CREATOR must keep the same field order: id, type, name, icon.
 */
package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import java.lang.reflect.Field

@JsonClass(generateAdapter = true)
data class ExternalContent(val id: String,
                           val type: String,
                           val name: String?,
                           val icon: Uri?) : DataModel, Parcelable {
    // Matches type against each constant's @Json name, or its constant name when it has none.
    val externalContentType: ExternalContentType
        get() {
            for (enumValue in ExternalContentType.values()) {
                // The @Json annotation sits on the enum's public static field, so reflection on
                // that field is needed to read it.
                val field: Field = ExternalContentType::class.java.getField(enumValue.name)
                val jsonAnnotation = field.getAnnotation(Json::class.java)
                if (jsonAnnotation != null) {
                    if (jsonAnnotation.name == type) {
                        return enumValue
                    }
                } else if (enumValue.name == type) {
                    return enumValue
                }
            }
            // A type with no match, such as "podcast", gives UNKNOWN instead of throwing.
            return ExternalContentType.UNKNOWN
        }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(type)
        out.writeString(name)
        out.writeParcelable(icon, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExternalContent> {
            // id and type are non-null when written, so the !! asserts hold; name and icon may
            // come back null.
            override fun createFromParcel(parcel: Parcel) =
                    ExternalContent(parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readParcelable(ExternalContent::class.java.classLoader))

            override fun newArray(size: Int) = arrayOfNulls<ExternalContent>(size)
        }
    }
}
