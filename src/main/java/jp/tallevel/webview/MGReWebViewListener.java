/*
 * Callback interface through which the app customizes its WebView screen: page lifecycle, errors,
 * authentication and SSL prompts, custom schemes, events, windows, JavaScript alerts and messages.
 * Each default returns false or does nothing, so an implementation that overrides nothing leaves
 * every event to the default handling. Besides handling events, a listener contributes SSO
 * settings and basic-auth credentials. isSsoSite collects the SSO domains of the main listener and
 * of every add-on listener.
 */
package jp.tallevel.webview;

import android.net.http.SslError;
import android.os.Message;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebView;

import java.util.Collections;
import java.util.List;

import jp.tallevel.app.event.CustomEvent;
import jp.tallevel.webview.datamodel.MGReSso;
import jp.tallevel.webview.datamodel.MGReWebViewBasicAuth;

/**
 * MGRe の WebView のイベントを受け取るリスナー
 * <p>
 * すべてのメソッドにデフォルト実装があり、必要なものだけを実装する。
 * Boolean を返すメソッドは true で「処理済み」を表し、以降のリスナーやデフォルト処理は行わない。
 * </p>
 */
public interface MGReWebViewListener {

    /** WebView の初期化時（最初の URL の読み込み前）。true なら最初の読み込みもリスナーが行う */
    default boolean onWebViewInitialize(WebView view, String url) {
        return false;
    }

    /** SSO 無効で開くときの初期化 */
    default boolean onWebViewInitializeToDisableSso(WebView view, String url) {
        return false;
    }

    /** ページ遷移の前。true なら WebView では読み込まない */
    default boolean onOverrideUriLoading(WebView view, String url) {
        return false;
    }

    /**
     * With no return value, this method and onPageFinished cannot mark an event as handled.
     */
    default void onPageStarted(WebView view, String url) {
    }

    default void onPageFinished(WebView view, String url) {
    }

    /** メインフレームの読み込みエラー */
    default void onReceivedError(WebView view, String url, WebResourceError error) {
    }

    default boolean onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        return false;
    }

    default boolean onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        return false;
    }

    /** WebView 用スキーム（webview_scheme）の URL */
    default boolean onHookWebViewScheme(WebView view, String url) {
        return false;
    }

    /** RxEventBus で届いた CustomEvent */
    default boolean onCustomEventReceived(WebView view, CustomEvent event) {
        return false;
    }

    default boolean onCreateNewWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return false;
    }

    default boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return false;
    }

    default boolean onCloseWindow(WebView window) {
        return false;
    }

    /** 引っ張って更新。true ならリスナーが読み込み直す */
    default boolean onReload(WebView view, String url) {
        return false;
    }

    /** JavaScript の MGReWebviewInterface.postMessage で届いたメッセージ */
    default boolean postMessage(String message, WebView view) {
        return false;
    }

    /** このリスナーが付ける SSO の設定 */
    default List<MGReSso> getSsoList() {
        // An empty list means this listener adds no domains to the isSsoSite check.
        return Collections.emptyList();
    }

    /** このリスナーが応答するベーシック認証 */
    default List<MGReWebViewBasicAuth> getBasicAuthList() {
        return Collections.emptyList();
    }

    default MGReWebViewNavigationType getNavigationType() {
        // Listeners that do not override this give the screen back and forward menu items.
        return MGReWebViewNavigationType.MENU_NAVIGATION;
    }
}
