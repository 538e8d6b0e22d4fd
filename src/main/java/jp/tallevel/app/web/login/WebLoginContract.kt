/*
 * Defines the login screen's view and presenter contract: the view receives API errors, loading
 * state and the success callback, and the presenter performs the attach request.
 */
package jp.tallevel.app.web.login

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.app.api.repository.AttachApi

/**
 * Web Login Contract.
 */
object WebLoginContract {

  interface View : jp.tallevel.core.ui.ApiErrorReceiver {

    fun createPresenter() : Presenter
    fun onLoginSuccess()
    fun showLoading(loading: Boolean)
  }

  interface Presenter : ApiSingleReceiver {

    /**
     * account情報を登録して認証する.
     */
    fun attach(parameters: AttachApi.AttachParameters)

    val view: View
  }
}
