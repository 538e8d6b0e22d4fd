/*
 * Minimal receiver whose loading flag starts false and can be set.
 */
package jp.tallevel.app.service.cart

import jp.tallevel.api.kotlin.ApiReceiver

internal class DefaultApiReceiver : ApiReceiver {
    override var loading: Boolean = false
}
