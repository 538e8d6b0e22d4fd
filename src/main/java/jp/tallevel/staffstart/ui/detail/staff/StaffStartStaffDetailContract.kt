/*
 * Declares the view and presenter for the staff detail screen. The presenter loads the staff
 * detail, toggles follow state and pages through the staff's coordinates, then calls back into the
 * view to render each result or move to another screen. In turn, the view exposes the staff id,
 * the current follow state and the loaded detail, and the presenter reads these before it makes a
 * request.
 */
package jp.tallevel.staffstart.ui.detail.staff

import android.net.Uri
import jp.tallevel.api.kotlin.ApiPagingReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.staffstart.Coordinates
import jp.tallevel.datamodel.staffstart.Item
import jp.tallevel.datamodel.staffstart.StaffDetail

/**
 * スタッフ詳細画面：スタッフ情報、フォロー、紹介アイテム、スタッフのコーディネート（ページング）
 */
object StaffStartStaffDetailContract {

    /**
     * Being an ApiErrorReceiver lets the presenter pass the view to its observers for default
     * error display.
     */
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        val staffId: Long
        /**
         * Read before each follow tap; the request sent is the opposite of this value.
         */
        val isStaffFollowed: Boolean

        /**
         * Null until the detail has loaded.
         */
        val staffDetail: StaffDetail?

        fun setupViews()
        fun onDidLoad(staffDetail: StaffDetail)
        /**
         * Called only after a follow or unfollow request succeeds, with the state that was
         * requested.
         */
        fun reflectStaffFollowState(isStaffFollowed: Boolean)
        fun updateViews()
        fun moveToCoordinateDetail(coordinateId: Long)
        fun moveToStoreDetail(storeId: Long)
        fun moveToTargetSnsPageForUrlScheme(uri: Uri)
        fun moveToItemDetail(item: Item)
        /**
         * Receives each page of the staff's coordinates as it arrives; it is called the same way
         * for the first page and for later pages.
         */
        fun onDidLStaffCoordinateLoaded(coordinateList: List<Coordinates>)
        fun showProgress(show: Boolean)
        fun sendStaffFollowEvent(isStaffFollowed: Boolean)
        /**
         * Used for errors that StaffStartUtils classifies as dialog errors, instead of the default
         * error handling.
         */
        fun showUnableTransitDialog(message: String)
    }

    /**
     * ApiPagingReceiver supplies the paging state used only for the staff's coordinate list.
     */
    interface Presenter : PresenterInterface<View, Presenter>, ApiPagingReceiver {
        fun onViewCreated()

        /**
         * hasDetail is true when the view already holds the detail, which is then not fetched
         * again.
         */
        fun onStart(hasDetail: Boolean)
        fun loadCoordinateList()
        /**
         * Same as loadCoordinateList; both are guarded by the loading flag and hasNext.
         */
        fun loadMore()
        fun onTapTargetSnsIcon(url: Uri)
        fun onTapStaffFollowButton()
        fun onTapStaffStoreInfo(storeId: Long)
        fun onTapRecommendItem(item: Item)
        fun onTapStaffCoordinate(coordinateId: Long)
    }
}
