package jp.tallevel.core.ui.util

import android.net.Uri

/**
 * DeepLinkURIにパラメータが含まれている際に先行して実行する処理
 *
 * ---
 */
interface UriSilentActionModelListener {

    /**
     * URLパラメータから使用するか判断する
     *
     * @param uriPageMoveListener ページ移動リスナ
     * @param hostName ホスト
     * @param uri 対象のURI
     * @return 使用可能ならtrue
     */
    fun onSilentActionUri(uriPageMoveListener: UriPageMoveListener, hostName: String, uri: Uri): Boolean
}
