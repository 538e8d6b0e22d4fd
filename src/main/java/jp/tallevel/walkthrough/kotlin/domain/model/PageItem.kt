/*
 * Text-only counterpart of PageImageItem, holding a button, an optional ScreenView and an optional
 * title. Its parcel layout is the ButtonItem strings, then the ScreenView, then the title.
 */
package jp.tallevel.walkthrough.kotlin.domain.model

import android.os.Parcel
import android.os.Parcelable

import jp.co.brimetec.engagementanalytics.ScreenView

data class PageItem(
        override val buttonItem: ButtonItem,
        override val screenView: ScreenView?,
        override val title: String? = null
) : Page, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageItem> = object : Parcelable.Creator<PageItem> {
            override fun createFromParcel(source: Parcel) =
                    PageItem(
                            buttonItem = ButtonItem.CREATOR.createFromParcel(source),
                            screenView = source.readParcelable(PageItem::class.java.classLoader),
                            title = source.readString()
                    )

            override fun newArray(size: Int): Array<PageItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            buttonItem.writeToParcel(dest, flags)
            // Reordering these writes would need the same change in createFromParcel.
            writeParcelable(screenView, flags)
            writeString(title)
        }
    }
}
