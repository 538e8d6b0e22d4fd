/*
 * Pairs the splash screen's view and presenter interfaces. The presenter side exposes the
 * start-up, version, update, location and brand-list steps, and the view side exposes the ways of
 * leaving the splash screen.
 */
package jp.tallevel.app.ui.splash

import android.content.Context
import android.location.Location
import jp.tallevel.api.kotlin.ApiReceiver
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface

/**
 * A namespace only; the View and Presenter refer to each other through their generic bounds.
 */
object SplashContract {
    /**
     * Implemented by SplashActivity; the presenter tells it when and where to move on.
     */
    interface View : ViewInterface<View, Presenter> {
        fun startMainActivity()
        fun startActivityEvent()
        fun moveSpecificMenuIfNeeded()
        fun onPageMoveStart()
    }

    /**
     * Receives the store lookup itself through ApiReceiver.
     */
    interface Presenter : PresenterInterface<View, Presenter>, ApiReceiver {
        fun onDestroy()
        fun onReadyToStartMainActivity()
        fun isLocationEnabled(context: Context): Boolean
        fun getStoreNear(location: Location)
        fun startUpProcess()
        fun saveVersion()
        fun checkForceUpdateIfNeeded()
        fun shouldShowBrandList(): Boolean
    }
}
