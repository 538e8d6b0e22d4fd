/*
 * Declares the view and presenter roles for the membership screen. The view hosts a list of item
 * listeners and handles refresh, brightness, barcode and login navigation. The presenter follows
 * the lifecycle through onViewCreated, onStart and onStop and hands out the API receivers for
 * membership and account data.
 */
package jp.tallevel.membership.ui.kotlin

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Account
import jp.tallevel.membership.ui.kotlin.customviews.MembershipViewInterface

object MembershipContract {

    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {

        fun setupViews()
        fun clearAll()
        fun hideRefreshing()
        fun showDedicateBarcode()
        fun toggleScreenBrightness()
        fun resetScreenBrightness()
        fun showLoginAlert(message: String)
        fun showLogin()

        /**
         * Exposes the item listeners the view hosts, so the presenter can reach each section.
         */
        fun getContentList(): List<MembershipViewInterface.ItemListener>
    }

    interface Presenter : PresenterInterface<View, Presenter> {

        fun onViewCreated()
        fun onRefresh()
        fun onClickCard()
        fun onStart()
        fun onStop()

        fun getMembershipApiReceiver(): ApiSingleReceiver
        fun getAccountApiReceiver(): ApiSingleReceiver
    }
}
