/*
 * Holds a detected store and optional check-in details, parsed from JSON through Moshi-generated
 * adapters and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructors must use the same field order, so change them together. StampCardCheckInInfo is
 * nested inline in the parcel through its own constructor and writeToParcel, so no class name is
 * written for it.
 */
package jp.tallevel.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.tallevel.core.data.DataModel
import kotlinx.parcelize.parcelableCreator
import jp.tallevel.datamodel.stampcard.StampCardPostResult

@JsonClass(generateAdapter = true)
data class DetectedStore(
    val store: StoreLocationWithDistance?,
    @Json(name = "check_in")
    val stampCardCheckInInfo: StampCardCheckInInfo?
) : DataModel, Parcelable {

    // Each nullable value is preceded by an int flag telling whether it is present.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            // Reads the store's fields in place; they follow its presence flag directly.
            StoreLocationWithDistance.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            // Calls the constructor directly, which matches what its CREATOR does.
            StampCardCheckInInfo(parcel)
        } else {
            null
        }
    )

    /**
     * For example, a null store with check-in info present writes 0, then 1, then the check-in
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val storeValue = store
        if (storeValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            storeValue.writeToParcel(parcel, flags)
        }
        val stampCardCheckInInfoValue = stampCardCheckInInfo
        if (stampCardCheckInInfoValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stampCardCheckInInfoValue.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    @JsonClass(generateAdapter = true)
    data class StampCardCheckInInfo(
        val stamped: Boolean,
        @Json(name = "local_push_message")
        val localPushMessage: String,
        @Json(name = "stamp_cards")
        val stampCards: List<StampCardPostResult.Card>
    ) : DataModel, Parcelable {

        /**
         * Reads the fields in the order writeToParcel wrote them: the stamped flag, the message,
         * the card count, then each card. The !! is not triggered when the parcel came from
         * writeToParcel, because localPushMessage is non-null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readString()!!,
            mutableListOf<StampCardPostResult.Card>().apply {
                // A count of 0 gives an empty list rather than null.
                repeat(parcel.readInt()) {
                    // parcelableCreator looks up Card's creator on each pass.
                    add(parcelableCreator<StampCardPostResult.Card>().createFromParcel(parcel))
                }
            }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Stored as 1 or 0, which the constructor turns back into a Boolean with != 0.
            parcel.writeInt(if (stamped) 1 else 0)
            parcel.writeString(localPushMessage)
            parcel.writeInt(stampCards.size)
            stampCards.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android uses this creator to rebuild instances from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<StampCardCheckInInfo> {
            override fun createFromParcel(parcel: Parcel): StampCardCheckInInfo {
                return StampCardCheckInInfo(parcel)
            }

            override fun newArray(size: Int): Array<StampCardCheckInInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<DetectedStore> {
        override fun createFromParcel(parcel: Parcel): DetectedStore {
            return DetectedStore(parcel)
        }

        override fun newArray(size: Int): Array<DetectedStore?> {
            return arrayOfNulls(size)
        }
    }
}
