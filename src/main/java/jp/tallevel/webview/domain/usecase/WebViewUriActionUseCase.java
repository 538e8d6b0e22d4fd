/*
 * Decides whether a URI met in a web view goes to UriPageMoveManager. http(s) and about URIs
 * return false so the web view handles them itself. Any other URI goes to openUri with the
 * listener, and its result is returned.
 */
package jp.tallevel.webview.domain.usecase;

import android.net.Uri;

import jp.tallevel.core.manager.UriPageMoveManager;
import jp.tallevel.core.toolkit.net.URLUtils;
import jp.tallevel.core.ui.util.UriPageMoveListener;

/**
 * {@link UriPageMoveManager#openUri(Uri, UriPageMoveListener)}を呼び出すクラス
 */

public class WebViewUriActionUseCase {
    public WebViewUriActionUseCase() {
    }

    /**
     * http(s)・aboutスキームは{@link UriPageMoveManager#openUri(Uri, UriPageMoveListener)}に渡さず<br>
     * WebViewのdefaultの挙動に任せる
     *
     * @return {@link UriPageMoveManager#openUri(Uri, UriPageMoveListener)}の結果。http(s)・aboutスキームの場合はfalse
     */
    public static boolean uriPageMoveManagerAction(UriPageMoveListener uriPageMoveListener, Uri uri) {
        if (URLUtils.INSTANCE.isHttp(uri)) return false;
        // getScheme is only called on a non-null uri; a null uri that passes the first check
        // reaches openUri unchanged.
        if (uri != null && "about".equals(uri.getScheme())) return false;
        return UriPageMoveManager.openUri(uri, uriPageMoveListener);
    }
}
