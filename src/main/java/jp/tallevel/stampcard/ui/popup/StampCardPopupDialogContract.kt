/*
 * Defines the MVP pairing for the stamp-card popup. The dialog implements View and creates the
 * Presenter, which receives lifecycle events and taps. The View exposes navigation, confirmation
 * and favorite-state updates. Both sides also take API callbacks through ApiErrorReceiver and
 * ApiSingleReceiver.
 */
package jp.tallevel.stampcard.ui.popup

import android.content.Context
import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.StoreFavorite
import jp.tallevel.datamodel.stampcard.StampCardPopup

object StampCardPopupDialogContract {

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun getContext(): Context?
        val popup: StampCardPopup
        fun setupViews()
        fun moveToDetail()      // 詳細連携
        fun close() // ポップアップクローズ
        fun showConfirmDialog() // 確認ポップアップ
        fun updateStoreFavoriteState(storeFavorite: StoreFavorite)
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun onStart()
        fun onDestroy()

        fun onClickDetail() // 詳細を見るタップ
        fun onClickClose()  // 閉じるタップ
        /**
         * The dialog passes the popup's store id and the favorited flag currently bound to the
         * button.
         */
        fun onClickStoreFavorite(storeId: Long, favorite: Boolean)
    }
}
