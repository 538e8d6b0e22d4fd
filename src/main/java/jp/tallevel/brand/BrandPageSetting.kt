/*
 * Holds the settings for one brand page tab and implements Parcelable by hand. writeToParcel
 * writes the display type name, then the nested BrandTab, three strings and the tab index, and
 * CREATOR reads them back in exactly that order, so the two must change together. isImageTab is
 * true only for the IMAGE display type.
 */
package jp.tallevel.brand

import android.os.Parcel
import android.os.Parcelable
import jp.tallevel.datamodel.BrandSetting

data class BrandPageSetting(
    val tabDisplayType: BrandSetting.TabDisplayType,
    val brandTab: BrandSetting.BrandTab,
    val blankHeading: String,
    val blankMessage: String,
    val settingButtonMessage: String,
    val tabIndex: Int
) : Parcelable {
    val isImageTab: Boolean get() {
        return tabDisplayType == BrandSetting.TabDisplayType.IMAGE
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BrandPageSetting> =
            object : Parcelable.Creator<BrandPageSetting> {
                override fun createFromParcel(source: Parcel): BrandPageSetting {
                    return BrandPageSetting(
                        BrandSetting.TabDisplayType.valueOf(source.readString()!!),
                        BrandSetting.BrandTab.CREATOR.createFromParcel(source),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt()
                    )
                }

                override fun newArray(size: Int): Array<BrandPageSetting?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        // 0 declares that the parcel contains no file descriptors.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(tabDisplayType.name)
        brandTab.writeToParcel(out, flags)
        writeString(blankHeading)
        writeString(blankMessage)
        writeString(settingButtonMessage)
        writeInt(tabIndex)
    }

}
