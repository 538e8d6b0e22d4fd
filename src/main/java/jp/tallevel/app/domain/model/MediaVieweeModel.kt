/*
 * Abstract Parcelable wrapper around a MediaVieweeDataModel that forwards its media list.
 * Subclasses must build a ScreenView for each media item and index.
 */
package jp.tallevel.app.domain.model

import android.os.Parcelable
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.data.DataModel
import jp.tallevel.datamodel.Media

abstract class MediaVieweeModel<D: MediaVieweeDataModel>(open val dataModel: D): DataModel, Parcelable {

    val media: List<Media>
        get() = dataModel.media

    abstract fun getScreenView(media: Media, index: Int): ScreenView
    /**
     * Subclasses may override this to return a play Event. The default returns null.
     */
    open fun getPlayEvent(media: Media, index: Int): Event? = null
}
