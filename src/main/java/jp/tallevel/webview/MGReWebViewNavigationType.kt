/*
 * Parcelable enum selecting which toolbar navigation a WebView screen shows, so it can travel in
 * an Intent or Bundle. Each is* helper tests for exactly one constant.
 */
package jp.tallevel.webview

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * WebView 画面のナビゲーション（ツールバーのメニュー・ホームボタン）の種別
 */
@Parcelize
enum class MGReWebViewNavigationType : Parcelable {
    /** ホームボタンで戻る */
    NAVIGATION_BACK,
    /** ホームボタンで戻る・閉じるボタン */
    NAVIGATION_BACK_CLOSE,
    /** 戻る・進むメニュー */
    MENU_NAVIGATION,
    /** 再読み込みメニュー */
    RELOAD_NAVIGATION,
    /** なし */
    NO_NAVIGATION;

    fun isMenuNavigation(): Boolean = this == MENU_NAVIGATION

    fun isReloadNavigation(): Boolean = this == RELOAD_NAVIGATION

    fun isNavigationBackClose(): Boolean = this == NAVIGATION_BACK_CLOSE
}
