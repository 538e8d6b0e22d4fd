/*
 * Wraps a coordinate's detail so a media viewer can show it and Android can parcel it. The media
 * list is rebuilt from the detail's entries on every read. Parceling delegates wholly to the
 * detail's own write and CREATOR, adding nothing of its own.
 */
package jp.tallevel.staffstart.ui.detail.coordinates

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import jp.tallevel.app.domain.model.MediaVieweeDataModel
import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.Media
import jp.tallevel.datamodel.staffstart.CoordinatesDetail

/**
 * スタッフコーデ写真ビューア用Model
 */
@JsonClass(generateAdapter = true)
data class CoordinateDetailMedia(
        val coordinatesDetail: CoordinatesDetail
) : DataModel, Parcelable, MediaVieweeDataModel {


    override val media: List<Media> get() {
        val mediaList: MutableList<Media> = mutableListOf<Media>()
        for (media in this.coordinatesDetail.media) {
            // Each entry's file value fills both of the first two Media arguments, the type is
            // fixed to "image", and both numeric arguments are zero.
            mediaList.add(Media(media.file, media.file, "image", 0, 0))
        }
        return mediaList
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.coordinatesDetail.writeToParcel(parcel, flags)
    }

    companion object {
        /** 通常のParcelable Creator  */
        @JvmField val CREATOR = object : Parcelable.Creator<CoordinateDetailMedia> {
            // Parcelableから復元
            override fun createFromParcel(source: Parcel) = CoordinateDetailMedia(
                    CoordinatesDetail.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<CoordinateDetailMedia>(size)
        }
    }
}
