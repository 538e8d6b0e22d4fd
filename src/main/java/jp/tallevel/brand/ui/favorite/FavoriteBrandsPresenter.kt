/*
 * Runs the favorite-brand screen: it loads brands from BrandApi, turns row taps into view toggles,
 * and on completion posts the selected brand ids. After a successful save it applies the returned
 * app configurations, sends an analytics event and lets the view close. Both requests run on the
 * io scheduler and deliver results on the main thread through ApiResponseSingleContentObserver.
 * That observer is given this presenter and offers a retry that reruns the same call. Refresh,
 * load and save all return early while loading is true.
 */
package jp.tallevel.brand.ui.favorite

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.BrandApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.manager.AppConfigurationsManager
import jp.tallevel.brand.domain.model.FavoriteBrandViewModel
import jp.tallevel.core.RetryAction
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.BrandList
import jp.tallevel.datamodel.BrandsResult

/**
 * The dependencies default to app-wide singletons, and each one can be passed in instead, for
 * example schedulers for tests.
 */
class FavoriteBrandsPresenter(
        override val view: FavoriteBrandsContract.View,
        private val schedulers: SchedulerProviderInterface = SchedulerProvider,
        private val service: BrandApi = ApiServiceFactory.createServiceFor(BrandApi::class.java),
        private val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance(),
        private val appConfigurationManager: AppConfigurationsManager = AppConfigurationsManager
) : FavoriteBrandsContract.Presenter {

        override var loading = false
        /**
         * API errors go to the view, which also implements ApiErrorReceiver.
         */
        override val apiErrorReceiver: ApiErrorReceiver get () = view

        override fun onViewCreated() {
            view.setupViews()
        }

        override fun onStart(isRestoring: Boolean) {
            // Restoring takes priority. If the view is already loaded and nothing is being
            // restored, nothing happens, so returning to the screen does not fetch again.
            when {
                isRestoring -> view.restore()
                !view.isLoaded -> load()
            }
        }

        override fun onRefresh() {
            if (loading) return
            load()
        }

        override fun onDataClick(favoriteStore: FavoriteBrandViewModel, position: Int) {
            view.toggle(favoriteStore, position)
        }

        override fun onCompleteClick() {
            favorite()
        }

        override fun updateIsFirstBrandListShow(completeAfter: Boolean) {
            // 完了時は選択必須の場合、それ以外は選択任意の場合に初回表示フラグを下ろす
            if (!completeAfter && !view.selectRequired || completeAfter && view.selectRequired) {
                prefs.setFirstBrandListShow(false)
            }
        }

        private fun load() {
            if (loading) return

            service.getList()
                .observeOn(schedulers.mainThread())
                .subscribeOn(schedulers.io())
                .subscribe(object : ApiResponseSingleContentObserver<BrandList, ApiResponse<BrandList>>(this) {
                    override fun onRetryAction(): RetryAction {
                        return RetryAction { this@FavoriteBrandsPresenter.load() }
                    }

                    override fun onRequestComplete() {
                        // Turns off the pull-to-refresh indicator once the request finishes.
                        view.setRefreshing(false)
                    }

                    override fun onRequestSuccess(content: BrandList) {
                        // Clearing first makes the new list replace the current rows.
                        view.reset()
                        view.onDidLoad(content)
                    }
                })
        }

        /**
         * 選択されたお気に入りブランド情報をAPIに送信します。
         */
        private fun favorite() {
            if (loading) return

            val favoriteBrands = view.selectedFavoriteBrands
            val brandIds = favoriteBrands.map { it.id }

            // When selection is optional, an empty selection is still sent, as an empty id list.
            if (view.selectRequired && brandIds.isEmpty()) {
                view.showNotSelectBrandDialog()
                return
            }

            view.setLoading(true)
            service
                .save(BrandApi.BrandSaveParameters(brandIds))
                .observeOn(schedulers.mainThread())
                .subscribeOn(schedulers.io())
                .subscribe(object : ApiResponseSingleContentObserver<BrandsResult, ApiResponse<BrandsResult>>(this) {
                    override fun onRetryAction(): RetryAction {
                        return RetryAction { this@FavoriteBrandsPresenter.favorite() }
                    }
                    override fun onRequestComplete() {
                        view.setLoading(false)
                    }

                    override fun onRequestSuccess(content: BrandsResult) {
                        // The configurations are applied before the view finishes the screen.
                        appConfigurationManager.updateAppConfigurations(content.appConfigurations)

                        // The event reports the ids captured when the save started.
                        view.sendUpdateFavoriteBrandsEvent(brandIds)
                        view.onComplete()
                    }
                })
        }
}
