/*
 * Parcelable media model for an item that builds analytics records for a media viewer. It gives
 * one screen view per shown media, labelled with the item id and a 1-based position, and a play
 * event carrying the item code and id.
 */
package jp.tallevel.item.ui.itemdetail

import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.domain.model.MediaVieweeModel
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.ItemDetail
import jp.tallevel.datamodel.Media
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ItemDetailMediaVieweeModel(override val dataModel: ItemDetail): MediaVieweeModel<ItemDetail>(dataModel) {
    override fun getScreenView(media: Media, index: Int): ScreenView {
        return ScreenView(
                ResourceUtils.getString(R.string.ea_item_image_viewer),
                dataModel.id.toString(),
                "${index + 1}"
        )
    }

    /**
     * The media and index are not used, so every video of one item yields the same event.
     */
    override fun getPlayEvent(media: Media, index: Int): Event {
        return Event(
                ResourceUtils.getString(R.string.ea_item_video_category),
                ResourceUtils.getString(R.string.ea_item_video_action),
                dataModel.itemCode,
                dataModel.id.toString()
        )
    }
}
