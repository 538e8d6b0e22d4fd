/*
 * Wraps a Store so the media viewer can read the store's images as a media list. The wrapper can
 * be put in a Parcel or serialized with Moshi. Parcelling writes only the store, and the creator
 * rebuilds the wrapper by reading a Store back from the parcel.
 */
package jp.tallevel.store.ui.detail.kotlin

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.tallevel.app.domain.model.MediaVieweeDataModel
import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.Media
import jp.tallevel.datamodel.Store

@JsonClass(generateAdapter = true)
data class StoreDetailMedia(
    var store: Store
) : DataModel, Parcelable, MediaVieweeDataModel {
    override val media: List<Media>
        get() =
            if (store.images.isNotEmpty()) {
                // Each store image becomes an image-type Media. Its first two arguments are both
                // that image, and both numeric arguments are zero.
                store.images.map { Media(it.image, it.image, "image", 0, 0) }
            } else {
                emptyList()
            }

    /* from Parcelable */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        store.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<StoreDetailMedia> {
        override fun createFromParcel(parcel: Parcel): StoreDetailMedia {
            return StoreDetailMedia(Store.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<StoreDetailMedia?> {
            return arrayOfNulls(size)
        }
    }
}
