/*
 * Defines the contract between the item detail screen and its presenter. The presenter receives
 * lifecycle, refresh and click events as well as API results. It drives the view through refresh
 * state, price, images, description and navigation calls.
 */
package jp.tallevel.item.ui.itemdetail

import android.net.Uri
import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Item
import jp.tallevel.datamodel.ItemDetail

object ItemDetailContract {
    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {
        var item: Item

        fun setupViews()

        fun setRefreshing(refreshing: Boolean)

        fun onDidLoad(itemDetail: ItemDetail)

        fun isDescriptionEllipsized(): Boolean

        /**
         * The price comes already formatted as a string with its sale flag. Showing or hiding the
         * old price is a separate call.
         */
        fun showPrice(price: String, isSale: Boolean)

        fun hideOldPrice()

        fun showOldPrice(oldPrice: String)

        fun showImage(pos: Int)

        fun moveToPhotoView(itemDetail: ItemDetail, initialPos: Int)

        fun showReadAllButton()

        fun hideReadAllButton()

        fun showDescriptionAll()

        fun moveToOnlineStore(uri: Uri)
    }

    interface Presenter : ApiSingleReceiver, PresenterInterface<View, Presenter> {
        fun onViewCreated()

        fun onStart()

        fun onRefresh()

        fun onViewDataLoaded()

        fun onClickImage(pos: Int)

        fun onClickReadAll()

        fun onClickStore()
    }
}
