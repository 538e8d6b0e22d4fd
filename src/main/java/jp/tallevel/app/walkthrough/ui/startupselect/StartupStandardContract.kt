/*
 * Defines the MVP pair for the standard startup-select walkthrough page. The Presenter receives
 * page-start and button-click events. The View exposes the navigation targets the presenter can
 * call back into, and it also handles API errors.
 */
package jp.tallevel.app.walkthrough.ui.startupselect

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughPageViewInterface

object StartupStandardContract {
    interface View : WalkThroughPageViewInterface, ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun moveToLoginPage()
        fun moveToRegisterPage()
        fun moveToCardAuthenticationPage()
        fun moveToTermPage()
        /**
         * Unlike the other move methods, this leaves the walkthrough page rather than opening a
         * separate screen.
         */
        fun moveToMain()
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun onPageStart()
        fun onClickLogin()
        fun onClickRegister()
        fun onClickCardAuthentication()
        fun onClickTerm()
        fun onClickStart()
    }
}
