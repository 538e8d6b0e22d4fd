/*
 * Pairs the view and presenter interfaces for the Entry flow's start page. The presenter receives
 * page-start, terms and start events, and answers by calling moveToTermPage or moveToMain on the
 * view.
 */
package jp.tallevel.app.walkthrough.ui.startupselect

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughPageViewInterface

/**
 * StartupEntry Page Contract
 *
 */
object StartupEntryContract {
    /**
     * Besides navigation, the view also acts as a walkthrough page and as the receiver of API
     * errors, which the presenter reports through it.
     */
    interface View : ViewInterface<View, Presenter>, WalkThroughPageViewInterface, ApiErrorReceiver {
        /**
         * 利用規約画面への遷移
         */
        fun moveToTermPage()

        /**
         *  メイン画面への遷移
         */
        fun moveToMain()
    }

    /**
     * The presenter is also an ApiSingleReceiver, so an API response observer can be bound to it.
     */
    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        /**
         * ページ開始時の処理
         */
        fun onPageStart()

        /**
         * ユーザが利用規約をクリックした時の処理
         */
        fun onClickTerm()

        /**
         * ユーザが開始をクリックした時の処理
         */
        fun onClickStart()
    }
}
