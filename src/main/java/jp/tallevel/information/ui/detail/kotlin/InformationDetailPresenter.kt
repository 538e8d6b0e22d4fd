/*
 * Shows one information item: onStart either renders an item the view already holds or fetches it
 * by id through InformationApi. The fetched item is stored on the view, and then the view is asked
 * to set up its views. Requests run on the io scheduler and deliver on the main thread. Errors go
 * to the view, which is the ApiErrorReceiver, and the retry action repeats the same fetch. Tapped
 * http links open in a web view, and other links open as a URL scheme.
 */
package jp.tallevel.information.ui.detail.kotlin

import android.net.Uri

import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.InformationApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.RetryAction
import jp.tallevel.core.manager.ga.GAManagerInterface
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Information
import jp.tallevel.datamodel.extensions.isHttp

class InformationDetailPresenter(
    override val view: InformationDetailContract.View,
    private val schedulers: SchedulerProviderInterface = SchedulerProvider,
    private val service: InformationApi = ApiServiceFactory.createServiceFor(InformationApi::class.java)
): InformationDetailContract.Presenter {

    companion object {
        fun createScreenView(information: Information, resourceUtils: ResourceUtils = ResourceUtils): ScreenView {
            // Each CR or LF becomes a space, and a CRLF pair becomes two spaces because the \r
            // branch matches first, so "A\r\nB" gives "A  B".
            return ScreenView(resourceUtils.getString(R.string.ea_information_detail), information.title.replace("(\\r|\\n|\\r\\n)".toRegex(), " "), information.id.toString())
        }

        /**
         * Builds the ScreenView through createScreenView's default ResourceUtils and sends it with
         * a null second argument.
         */
        fun sendScreenAtOnce(information: Information, gaManager: GAManagerInterface = MGReBaseApplication.getGAManager()) {
            gaManager.trackingPage(createScreenView(information), null)
        }
    }

    override var loading = false
    override val apiErrorReceiver: ApiErrorReceiver = view

    override fun onStart(informationId: Long?) {
        if (view.information != null) view.setupViews()
        else informationId?.also {
            loadInformation(it)
        }
    }

    override fun onClickDetail(url: Uri) {
        if (url.isHttp()) view.moveToWebView(url)
        else view.openUrlScheme(url)
    }

    override fun getScreenView(information: Information): ScreenView {
        return createScreenView(information)
    }

    private fun loadInformation(informationId: Long) {
        service.get(informationId)
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object: ApiResponseSingleContentObserver<Information, ApiResponse<Information>>(this) {
                override fun onRetryAction(): RetryAction? {
                    // Retries with the same id, so a failed request can be repeated without state
                    // kept on the presenter.
                    return RetryAction { loadInformation(informationId) }
                }
                override fun onRequestSuccess(content: Information) {
                    // Stored before setupViews, matching onStart, where a non-null
                    // view.information leads straight to setupViews.
                    view.information = content
                    view.setupViews()
                }
            })
    }

}
