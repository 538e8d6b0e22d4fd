/*
 * Adapts StoreDetailMedia to the media viewer base. It supplies the analytics screen view logged
 * for each image and the event logged when a video plays. Both are built from string resources
 * plus the store's id or name. Parcelling delegates entirely to the wrapped StoreDetailMedia, so
 * the parcel holds exactly what a Store writes.
 */
package jp.tallevel.store.ui.detail.kotlin

import android.os.Parcel
import android.os.Parcelable
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.domain.model.MediaVieweeModel
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.Media

data class StoreDetailMediaViewerModel(
    override val dataModel: StoreDetailMedia
) :
        MediaVieweeModel<StoreDetailMedia>(dataModel) {

    /**
     * The third value counts from 1: the image at index 0 is reported as "1", and the one at index
     * 4 as "5".
     */
    override fun getScreenView(media: Media, index: Int): ScreenView = ScreenView(
        ResourceUtils.getString(R.string.ea_store_image_viewer),
        dataModel.store.id.toString(),
        (index + 1).toString()
    )

    override fun getPlayEvent(media: Media, index: Int): Event = Event(
        ResourceUtils.getString(R.string.ea_store_video_category),
        ResourceUtils.getString(R.string.ea_store_video_action),
        dataModel.store.name,
        dataModel.store.id.toString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dataModel.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<StoreDetailMediaViewerModel> {
        override fun createFromParcel(parcel: Parcel): StoreDetailMediaViewerModel {
            // This reads the parcel back through StoreDetailMedia's creator, in the same order
            // writeToParcel wrote it.
            return StoreDetailMediaViewerModel(StoreDetailMedia.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<StoreDetailMediaViewerModel?> {
            return arrayOfNulls(size)
        }
    }

}
