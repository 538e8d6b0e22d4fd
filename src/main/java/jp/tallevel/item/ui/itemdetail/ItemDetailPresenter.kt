/*
 * Drives the item detail screen. It fetches the detail for view.item's id on each start and
 * refresh, stores it, writes it back to the view and calls onDidLoad. The view then calls
 * onViewDataLoaded, which fills in the prices and the read-all button. onViewDataLoaded and the
 * click handlers read the lateinit itemDetail, so they must run only after a successful load or
 * they throw.
 */
package jp.tallevel.item.ui.itemdetail

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.ItemApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.ItemDetail

class ItemDetailPresenter(override val view: ItemDetailContract.View): ItemDetailContract.Presenter {

    /**
     * API failures are reported to the view itself.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view

    private val service = ApiServiceFactory.createServiceFor(ItemApi::class.java)
    override var loading = false
    private lateinit var itemDetail: ItemDetail

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun onStart() {
        loadItem()
    }

    override fun onRefresh() {
        // A refresh is ignored while loading is true.
        if (loading) return
        loadItem()
    }

    override fun onViewDataLoaded() {
        MGReLogger.d("onViewDataLoaded")
        updateViews(itemDetail)
    }

    override fun onClickReadAll() {
        view.hideReadAllButton()
        view.showDescriptionAll()
    }

    override fun onClickStore() {
        val link = itemDetail.storeLink ?: return
        view.moveToOnlineStore(link.url)
    }

    override fun onClickImage(pos: Int) {
        view.moveToPhotoView(itemDetail, pos)
    }

    private fun loadItem() {
        // Runs on the io scheduler and delivers on the main thread. The observer gets the
        // presenter so errors reach apiErrorReceiver.
        service.getItemDetail(view.item.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiResponseSingleContentObserver<ItemDetail, ApiResponse<ItemDetail>>(this) {
                    override fun onRequestComplete() {
                        view.setRefreshing(false)
                    }

                    override fun onRequestSuccess(content: ItemDetail) {
                        itemDetail = content
                        // The view's item becomes the full detail, so later loads use the same id.
                        view.item = this@ItemDetailPresenter.itemDetail
                        view.onDidLoad(content)
                    }
                })
    }

    private fun updateViews(itemDetail: ItemDetail) {
        val price = itemDetail.price
        // Three cases. With no price the view shows an empty, unhighlighted price. With no sale it
        // shows only the regular price. With a sale it strikes through the regular price and shows
        // the sale price flagged true.
        if (price == null) {
            view.hideOldPrice()
            view.showPrice("", false)
        } else if (price.sale.isNullOrEmpty()) {
            view.hideOldPrice()
            view.showPrice(price.regular, false)
        } else {
            view.showOldPrice(price.regular)
            view.showPrice(price.sale!!, true)
        }

        // The read-all button appears only for a cut-off description. onClickReadAll hides it and
        // expands the text.
        if (view.isDescriptionEllipsized()) {
            view.showReadAllButton()
        }
    }
}
