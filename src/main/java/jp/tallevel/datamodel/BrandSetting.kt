/*
 * Holds brand tab settings read from JSON, with @Json mapping snake_case keys, and carries them
 * across Android Parcels. BrandSetting and the nested BrandTab each write their fields in a fixed
 * order, and their Creator reads them back in the same order. Tabs are embedded inline after a
 * count. hasUpdate checks whether a newer setting differs from this one.
 */
package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class BrandSetting(

    /** ブランドタブの表示形式. */
    @Json(name = "tab_display_type")
    val tabDisplayType: TabDisplayType = TabDisplayType.TITLE,

    /**
     * ブランド一覧.
     */
    val tabs: List<BrandTab>,

    /**
     * ブランド未選択時の説明見出し.
     */
    @Json(name = "blank_heading")
    val blankHeading: String,

    /**
     * ブランド未選択時の説明文.
     */
    @Json(name = "blank_message")
    val blankMessage: String,

    /**
     * ブランド設定ボタン.
     */
    @Json(name = "setting_button_message")
    val settingButtonMessage: String

) : DataModel, Parcelable {

    @JsonClass(generateAdapter = true)
    data class BrandTab(

        /** ブランドID. */
        val id: Long,

        /** ブランド名. */
        val name: String,

        /** タブのURL.
         * TODO: Uriじゃ無くても良い？
         */
        val url: Uri?,

        /**
         * タブ画像のURL.
         * TODO: Uriじゃ無くても良い？
         */
        val image: Uri?

    ) : DataModel, Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order here (id, name, url, image) must match createFromParcel below. url and image
         * may be null, which writeParcelable and readParcelable carry through.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(id)
            out.writeString(name)
            out.writeParcelable(url, flags)
            out.writeParcelable(image, flags)
        }

        class Creator : Parcelable.Creator<BrandTab> {

            override fun createFromParcel(parcel: Parcel) = BrandTab(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                url = parcel.readParcelable(BrandTab::class.java.classLoader),
                image = parcel.readParcelable(BrandTab::class.java.classLoader),
            )

            override fun newArray(size: Int): Array<BrandTab?> = arrayOfNulls(size)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<BrandTab> = Creator()
        }
    }

    /**
     * Returns false for null. Tabs are compared only by count: two settings with three tabs each
     * that differ only in tab names give false.
     */
    fun hasUpdate(brandSetting: BrandSetting?): Boolean {
        if (brandSetting == null) {
            return false
        }

        return brandSetting.tabDisplayType != tabDisplayType ||
                brandSetting.blankHeading != blankHeading ||
                brandSetting.blankMessage != blankMessage ||
                brandSetting.settingButtonMessage != settingButtonMessage ||
                brandSetting.tabs.size != tabs.size
    }

    enum class TabDisplayType {
        @Json(name = "image")
        IMAGE,

        @Json(name = "title")
        TITLE
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its constant name, such as "TITLE" rather than the JSON name
        // "title", so that valueOf can read it back.
        out.writeString(tabDisplayType.name)

        // The count comes first so the reader knows how many tabs follow. Each tab is written
        // inline rather than through writeParcelable, so no class name is stored.
        out.writeInt(tabs.size)
        tabs.forEach { tab ->
            tab.writeToParcel(out, flags)
        }

        out.writeString(blankHeading)
        out.writeString(blankMessage)
        out.writeString(settingButtonMessage)
    }

    class Creator : Parcelable.Creator<BrandSetting> {

        override fun createFromParcel(parcel: Parcel) = BrandSetting(
            tabDisplayType = parcel.readString()!!.let {
                // valueOf throws IllegalArgumentException for any string that is not a constant
                // name.
                BrandSetting.TabDisplayType.valueOf(it)
            },
            tabs = arrayListOf<BrandTab>().apply {
                // Reads exactly the count written earlier, building each tab through BrandTab's
                // Creator; a count of 0 gives an empty list.
                repeat(parcel.readInt()) { _ ->
                    add(BrandTab.CREATOR.createFromParcel(parcel))
                }
            },
            blankHeading = parcel.readString()!!,
            blankMessage = parcel.readString()!!,
            settingButtonMessage = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<BrandSetting?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BrandSetting> = Creator()
    }
}
