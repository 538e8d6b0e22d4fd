/*
 * Declares the view/presenter pair for the information detail screen. The view holds the
 * Information being shown and exposes setup and navigation actions. The presenter is started with
 * an optional id, receives API results through ApiSingleReceiver, and turns detail clicks into
 * navigation.
 */
package jp.tallevel.information.ui.detail.kotlin

import android.net.Uri
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Information

object InformationDetailContract {
    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {
        var information: Information?
        fun setupViews()
        fun moveToWebView(url: Uri)
        fun openUrlScheme(url: Uri)
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun getScreenView(information: Information): ScreenView
        /**
         * informationId is null when the fragment was given a whole Information object or restored
         * from saved state.
         */
        fun onStart(informationId: Long?)
        fun onClickDetail(url: Uri)
    }
}
