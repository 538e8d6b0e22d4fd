/*
 * Adapts the wrapped coordinate media to the viewer model, supplying analytics data for each image
 * shown and parceling itself. Writing and reading both pass through CoordinateDetailMedia, which
 * in turn delegates to the coordinate detail. The parcel therefore holds exactly one
 * CoordinatesDetail, so the write and the CREATOR stay symmetric.
 */
package jp.tallevel.staffstart.ui.detail.coordinates

import android.os.Parcel
import android.os.Parcelable

import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.domain.model.MediaVieweeModel
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.Media

data class CoordinateDetailMediaViewerModel(override val dataModel: CoordinateDetailMedia) : MediaVieweeModel<CoordinateDetailMedia>(dataModel) {


    /**
     * The label is the coordinate id and the value is the one-based position, so the first image
     * (index 0) reports "1".
     */
    override fun getScreenView(media: Media, index: Int): ScreenView {
        return ScreenView(
                screenName = ResourceUtils.getString(R.string.ea_staffstart_staff_detail_image_viewer),
                label = dataModel.coordinatesDetail.id.toString(),
                value = (index + 1).toString()
        )
    }

    /**
     * Returns an event whose four fields are all empty strings, whatever media or index is passed.
     */
    override fun getPlayEvent(media: Media, index: Int): Event {
        return Event(
                category = "",
                action = "",
                label = "",
                value = ""
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        this.dataModel.writeToParcel(parcel, flags)
    }

    companion object {
        /** 通常のParcelable Creator  */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoordinateDetailMediaViewerModel> {
            // Parcelableから復元
            override fun createFromParcel(source: Parcel) = CoordinateDetailMediaViewerModel(
                    CoordinateDetailMedia.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<CoordinateDetailMediaViewerModel>(size)
        }
    }
}
