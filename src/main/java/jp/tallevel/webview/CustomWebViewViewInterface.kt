package jp.tallevel.webview

/**
 * [MGReBaseWebView] の補助クラスです。
 * <p>
 * Activityのメニューメソッド等から `onKeyDown()` メソッドの実装と挙動の統一を図ります。
 * デフォルトでは何も実行しないようになっています。
 * </p>
 * 以下のように、Activityの `onKeyDown(int keyCode, KeyEvent event)` に実装してください。
 * <pre>{@code
 *   switch(keyCode) {
 *   case KeyEvent.KEYCODE_BACK:
 *   	// Backキーを押下 （WebViewで戻ることが可能であれば戻る）
 *   	if(customWebView.goBack())
 *   	{
 *   		return true;
 *   	} else {
 *   		//何もしない。デフォルトの動作へ
 *   		break;
 *   	}
 *
 *   case KeyEvent.KEYCODE_FORWARD:
 *   	// Forwardキーを押下 （WebViewで進むことが可能であれば進む）
 *   	if(customWebView.goForward())
 *   	{
 *   		return true;
 *   	} else {
 *   		//何もしない。デフォルトの動作へ
 *   		break;
 *   	}
 *   }
 *   return super.onKeyDown(keyCode, event);
 * }</pre>
 */
@Deprecated(message = "BaseWebViewFragment向けの後方互換")
interface CustomWebViewViewInterface {

    /**
     * Backできる場合はBackを行い、[true]を返します
     * @return Backできる場合は[true]を返します
     */
    fun goBack() = false

    /**
     * Forwardできる場合はForwardを行い、[true]を返します
     * @return Forwardできる場合は[true]を返します
     */
    fun goForward() = false

    /**
     * Backできる場合は[true]を返します
     * @return Backできる場合は[true]を返します
     */
    fun canGoBack() = false

    /**
     * Forwardできる場合は[true]を返します
     * @return Forwardできる場合は[true]を返します
     */
    fun canGoForward() = false
}
