/*
 * Defines the view and presenter pair for the news detail screen. The presenter takes API results
 * and click events for a related item, a poster or a detail link. The view holds the current News
 * and offers the matching navigation, URI-opening and analytics hooks.
 */
package jp.tallevel.contents.ui.detail.ui.kotlin

import android.net.Uri
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.ItemSummary
import jp.tallevel.datamodel.News

object ContentDetailContract {

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        var news: News?

        fun sendEaEvent(event: Event)

        fun setupViews()

        fun setupWebView()

        fun moveToItemDetail(item: ItemSummary)

        /**
         * The position is nullable, matching onClickPoster's nullable position, so the viewer can
         * be opened with no preset position.
         */
        fun moveToMediaViewer(position: Int?)

        fun openWebSiteUri(url: Uri)

        fun openUrlSchemeUri(url: Uri)
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {

        fun getScreenView(news: News?): ScreenView?
        fun onStart(newsId: Long?)

        fun onClickRelatedItem(item: ItemSummary)

        fun onClickPoster(position: Int?)

        fun onClickDetail(url: Uri)
    }
}
