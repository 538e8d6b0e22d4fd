/*
 * Carries an image page's drawable resource, button, optional ScreenView, title and subtitle, and
 * parcels them field by field. createFromParcel reads in exactly the order writeToParcel writes:
 * int, ButtonItem, ScreenView, title, subtitle.
 */
package jp.tallevel.walkthrough.kotlin.domain.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

import jp.co.brimetec.engagementanalytics.ScreenView

data class PageImageItem(
        @DrawableRes val image: Int,
        override val buttonItem: ButtonItem,
        override val screenView: ScreenView?,
        override val title: String? = null,
        val subtitle: String? = null
) : Page, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageImageItem> = object : Parcelable.Creator<PageImageItem> {
            override fun createFromParcel(source: Parcel) =
                    PageImageItem(
                            image = source.readInt(),
                            buttonItem = ButtonItem.CREATOR.createFromParcel(source),
                            screenView = source.readParcelable(PageImageItem::class.java.classLoader),
                            title = source.readString(),
                            subtitle = source.readString()
                    )

            override fun newArray(size: Int): Array<PageImageItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(image)
            // ButtonItem writes its two strings inline here rather than as a nested Parcelable, so
            // no class name comes before them.
            buttonItem.writeToParcel(dest, flags)
            writeParcelable(screenView, flags)
            writeString(title)
            writeString(subtitle)
        }
    }
}
