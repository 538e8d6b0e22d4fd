/*
 * Describes how a picture card is drawn: where its text sits, whether its title and button show,
 * its color style and its button style. Moshi maps the enums from lowercase JSON strings through
 * their @Json names. writeToParcel stores enums by constant name and booleans as 1 or 0, in field
 * order, and CREATOR reads them back in that same order.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class PictureCardStyle(
    val position: Position,
    @Json(name = "display_title") val displayTitle: Boolean,
    @Json(name = "color_style") val colorStyle: ColorStyle,
    @Json(name = "button_style") val buttonStyle: ButtonStyle,
    @Json(name = "display_button") val displayButton: Boolean
) : DataModel, Parcelable {
    enum class Position {
        @Json(name = "center") CENTER,
        @Json(name = "bottom_left") BOTTOM_LEFT,
    }

    enum class ColorStyle {
        @Json(name = "white") WHITE,
        @Json(name = "black") BLACK,
    }

    enum class ButtonStyle {
        @Json(name = "solid") SOLID,
        @Json(name = "outline") OUTLINE,
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // name gives the constant name, for example "BOTTOM_LEFT", which Position.valueOf turns
        // back into the constant on read.
        out.writeString(position.name)
        out.writeInt(if (displayTitle) 1 else 0)
        out.writeString(colorStyle.name)
        out.writeString(buttonStyle.name)
        out.writeInt(if (displayButton) 1 else 0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PictureCardStyle> = object : Parcelable.Creator<PictureCardStyle> {
            override fun createFromParcel(parcel: Parcel): PictureCardStyle {
                return PictureCardStyle(
                    Position.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    ColorStyle.valueOf(parcel.readString()!!),
                    ButtonStyle.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PictureCardStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
