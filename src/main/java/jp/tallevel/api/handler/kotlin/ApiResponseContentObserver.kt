/*
 * Abstract base for observers whose response carries a typed payload, handed non-null to
 * onRequestSuccess once a subclass's checks pass.
 */
package jp.tallevel.api.handler.kotlin

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.api.response.kotlin.ApiBaseResponse
import jp.tallevel.core.data.DataModel

abstract class ApiResponseContentObserver<D : DataModel, R : ApiBaseResponse<D>>
(
    apiReceiver: ApiSingleReceiver
) : ApiResponseErrorReceivableObserver<D, R>(
    apiReceiver
) {

    abstract fun onRequestSuccess(content: D)

}
