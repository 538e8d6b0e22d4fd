/*
 * A popup with an action type and an optional News or Information payload. It is decoded from
 * JSON, and its parcel layout is written by hand. In the parcel, each nullable payload comes after
 * a 1/0 presence flag, and createFromParcel must read the flags in the same order.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel

@JsonClass(generateAdapter = true)
data class Popup(
        @Json(name = "action_type") val actionType: ActionType,
        val news: News?,
        val information: Information?) : DataModel, Parcelable {

    /**
     * Maps the JSON action_type strings to constants.
     */
    enum class ActionType {
        @Json(name = "popup_news") NEWS,
        @Json(name = "popup_info") INFORMATION,
        @Json(name = "none") NONE
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the Kotlin constant name, not its JSON name, because createFromParcel turns it
        // back with valueOf.
        out.writeString(actionType.name)
        // Writes 1 and then the News when present, or only 0 when absent.
        news?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        information?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    class Creator : Parcelable.Creator<Popup> {
        override fun createFromParcel(source: Parcel): Popup = Popup(
                actionType = ActionType.valueOf(source.readString()!!),
                news = if(source.readInt() == 0) null else News.CREATOR.createFromParcel(source),
                information = if(source.readInt() == 0) null else Information.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<Popup?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
