/*
 * Wraps a News item as a media viewer model. It builds analytics screen views and video play
 * events from string resources and the news id and title. It is Parcelable by writing only the
 * wrapped News and rebuilding itself from it.
 */
package jp.tallevel.contents.domain.model

import android.os.Parcel
import android.os.Parcelable
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.domain.model.MediaVieweeModel
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.Media
import jp.tallevel.datamodel.News

data class NewsMediaVieweeModel(
    override val dataModel: News
) : MediaVieweeModel<News>(dataModel) {

    /**
     * The page number is one-based: the media at index 0 is reported as "1", and index 2 as "3".
     */
    override fun getScreenView(media: Media, index: Int): ScreenView = ScreenView(
        ResourceUtils.getString(R.string.ea_content_news_image_viewer),
        dataModel.id.toString(),
        (index + 1).toString()
    )

    override fun getPlayEvent(media: Media, index: Int): Event = Event(
        ResourceUtils.getString(R.string.ea_content_news_video_category),
        ResourceUtils.getString(R.string.ea_content_news_video_action),
        dataModel.title,
        dataModel.id.toString()
    )

    override fun describeContents(): Int = 0

    /**
     * Only the News data goes into the parcel, so Creator must read it back with News.CREATOR in
     * the same format.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = dataModel.writeToParcel(parcel, flags)

    class Creator : Parcelable.Creator<NewsMediaVieweeModel> {

        override fun createFromParcel(parcel: Parcel): NewsMediaVieweeModel =
            NewsMediaVieweeModel(News.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<NewsMediaVieweeModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsMediaVieweeModel> = Creator()
    }
}
