/*
 * Defines the view and presenter contracts of the coordinate detail screen as a matched pair. The
 * view exposes the coordinate and staff ids, the loaded detail and the follow states. It also
 * offers methods for progress, refreshing, follow display, analytics events and navigation. The
 * presenter takes lifecycle and tap callbacks and, as an ApiSingleReceiver, API results, and
 * drives the view through those methods.
 */
package jp.tallevel.staffstart.ui.detail.coordinates

import android.net.Uri

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.staffstart.CoordinatesDetail
import jp.tallevel.datamodel.staffstart.Item
import jp.tallevel.datamodel.staffstart.Tag
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam

object StaffStartCoordinateDetailContract {

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {

        val coordinateId: Long

        val staffId: Long

        /**
         * Nullable, like the two follow flags below, so code that reads them must handle the
         * absent case.
         */
        val coordinateDetail: CoordinatesDetail?

        val isStaffFollowed: Boolean?

        val isStaffCoordinateFollowed: Boolean?

        fun setupViews()

        fun showProgress(show: Boolean)

        fun updateViews()

        fun reflectStaffFollowState(isFollowed: Boolean)

        fun sendStaffFollowEvent(isFollowed: Boolean)

        fun reflectStaffCoordinateFollowState(isFollowed: Boolean)

        fun sendCoordinateFavoriteEvent(isFavorited: Boolean)

        fun moveToStaffDetail(title: String, id: Long)

        fun moveToStoreDetail(id: Long)

        fun moveToItemDetail(item:Item)

        fun moveToTargetSnsPageForUrlScheme(url: Uri)

        fun showMediaViewer(position: Int)

        fun showUnableTransitDialog(text: String?)

        fun showRelatedTagCoordinateList(title: String, query: StaffStartCoordinatesQueryParam)

        fun onDidLoad(coordinate: CoordinatesDetail)
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {

        fun onViewCreated()

        /**
         * The flag lets the presenter tell the first start apart from later ones.
         */
        fun onStart(isFirstTime: Boolean)

        fun onTapTargetSnsIcon(url: Uri)

        fun onTapStaffFollowButton()

        fun onTapStaffCoordinateFollowButton()

        fun onTapStaffInfo(title: String, id: Long)

        fun onTapStaffStoreInfo(id: Long)

        fun onTapRelatedTag(tag: Tag)

        fun onClickImage(position: Int)

        fun onTapRelatedItem(item: Item)
    }
}
