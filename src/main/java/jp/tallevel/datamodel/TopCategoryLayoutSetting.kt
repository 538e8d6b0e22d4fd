/*
 * Holds the layout chosen for the top category screen. It is read from JSON through Moshi's
 * generated adapters and passed between Android components as a Parcelable. writeToParcel and the
 * Parcel constructors must use the same field order, and the nested picture-card style is preceded
 * by a 0/1 presence flag. The companion factories give the fallback setting: a list layout with a
 * titled, centered, white picture-card style.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class TopCategoryLayoutSetting(
    @Json(name = "type")
    val layoutType: LayoutType,

    @Json(name = "picture_card_style")
    val pictureCardStyle: CategoryPictureCardStyle?
) : DataModel, Parcelable {

    enum class LayoutType : DataModel {
        @Json(name = "list")
        LIST,

        @Json(name = "grid")
        GRID,

        @Json(name = "picture_card")
        PICTURE_CARD
    }

    @JsonClass(generateAdapter = true)
    data class CategoryPictureCardStyle(
        @Json(name = "display_title")
        val displayTitle: Boolean,

        val position: Position,

        @Json(name = "color_style")
        val colorStyle: ColorStyle
    ) : DataModel, Parcelable {

        enum class Position {
            @Json(name = "center")
            CENTER,

            @Json(name = "bottom_left")
            BOTTOM_LEFT
        }

        enum class ColorStyle {
            @Json(name = "white")
            WHITE,

            @Json(name = "black")
            BLACK
        }

        /**
         * Reads fields in the order writeToParcel writes them. valueOf throws on a name that
         * matches no constant, and the !! throws if the string was written as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            Position.valueOf(parcel.readString()!!),
            ColorStyle.valueOf(parcel.readString()!!)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The Boolean is stored as an Int, 1 for true and 0 for false; the constructor treats
            // any nonzero value as true.
            parcel.writeInt(if (displayTitle) 1 else 0)
            parcel.writeString(position.name)
            parcel.writeString(colorStyle.name)
        }

        override fun describeContents(): Int = 0

        companion object {
            fun createDefaultPictureCardStyle(): CategoryPictureCardStyle {
                return CategoryPictureCardStyle(true, Position.CENTER, ColorStyle.WHITE)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<CategoryPictureCardStyle> = object : Parcelable.Creator<CategoryPictureCardStyle> {
                override fun createFromParcel(parcel: Parcel): CategoryPictureCardStyle {
                    return CategoryPictureCardStyle(parcel)
                }

                override fun newArray(size: Int): Array<CategoryPictureCardStyle?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * The Int read here is the presence flag. A value of 0 gives a null style; otherwise the
     * nested style's fields follow directly in the same parcel.
     */
    constructor(parcel: Parcel) : this(
        LayoutType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else CategoryPictureCardStyle.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(layoutType.name)
        // For the default setting the parcel holds LIST, 1, 1, CENTER, WHITE. The first 1 is this
        // flag, and the rest is the nested style.
        if (pictureCardStyle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pictureCardStyle.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * The default carries a non-null picture-card style even though its layout is LIST.
         */
        fun createDefaultSetting(): TopCategoryLayoutSetting {
            return TopCategoryLayoutSetting(
                LayoutType.LIST,
                CategoryPictureCardStyle.createDefaultPictureCardStyle()
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TopCategoryLayoutSetting> = object : Parcelable.Creator<TopCategoryLayoutSetting> {
            override fun createFromParcel(parcel: Parcel): TopCategoryLayoutSetting {
                return TopCategoryLayoutSetting(parcel)
            }

            override fun newArray(size: Int): Array<TopCategoryLayoutSetting?> {
                return arrayOfNulls(size)
            }
        }
    }

}
