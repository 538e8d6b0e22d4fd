package jp.tallevel.webview.datamodel.ec

import jp.tallevel.core.data.DataModel

/**
 * FutureShop の自動ログインに使う会員 ID（メールアドレス）とパスワード
 */
data class FutureShopSecret(
    val mailaddr: String?,
    val password: String,
) : DataModel
