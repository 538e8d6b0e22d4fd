/*
 * Holds a list of banners and a list of news items. Moshi builds its JSON adapter, and it is
 * passed through a Parcel as two counted runs: a size, then each element.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class NewsList(
    val banners: List<@JvmSuppressWildcards Banner>,
    val news: List<@JvmSuppressWildcards News>
) : DataModel, Parcelable {
    /**
     * Reads must mirror writeToParcel exactly. With 2 banners and 3 news items the parcel holds 2,
     * two banners, 3, then three news items.
     */
    constructor(parcel: Parcel) : this(
        List<Banner>(parcel.readInt()) {
            Banner.CREATOR.createFromParcel(parcel)
        },
        List<News>(parcel.readInt()) {
            News.CREATOR.createFromParcel(parcel)
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(banners.size)
        banners.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeInt(news.size)
        news.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsList> {
            // Rebuilds the object through the parcel constructor.
            override fun createFromParcel(parcel: Parcel) = NewsList(parcel)

            override fun newArray(size: Int): Array<NewsList?> = arrayOfNulls(size)
        }
    }
}
