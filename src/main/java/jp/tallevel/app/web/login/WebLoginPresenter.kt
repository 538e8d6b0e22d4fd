/*
 * Sends the unique_id and code collected by the login page to the attach API and reacts to the
 * result. The request runs on the io scheduler and its callbacks run on the main thread. A
 * successful response is saved as the account before the view is told that login succeeded.
 */
package jp.tallevel.app.web.login

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.R
import jp.tallevel.app.account.saveAccount
import jp.tallevel.app.api.repository.AttachApi
import jp.tallevel.app.datamodel.Attach
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReErrorUtil
import jp.tallevel.core.error.api.MGReAPIError
import jp.tallevel.core.error.api.MGReAPIErrorCase
import jp.tallevel.core.error.api.UNPROCESSABLE_ENTITY
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.ApiErrorReceiver

/**
 * Web Login 認証を行う Presenter.
 */
class WebLoginPresenter(
  override val view: WebLoginContract.View,
  private val schedulers: SchedulerProviderInterface = SchedulerProvider): WebLoginContract.Presenter {

  override var loading: Boolean = false
  /**
   * The view also serves as the error receiver, so errors reported through it reach the fragment
   * and, from there, the activity.
   */
  override val apiErrorReceiver: ApiErrorReceiver = view
  private val service = ApiServiceFactory.createServiceFor(AttachApi::class.java)

  override fun attach(parameters: AttachApi.AttachParameters) {
    // A call made while loading is true is dropped without starting a request.
    if (loading) return
    view.showLoading(true)

    service.attach(parameters)
      .observeOn(schedulers.mainThread())
      .subscribeOn(schedulers.io())
      .subscribe(object : ApiResponseSingleContentObserver<Attach, ApiResponse<Attach>>(this) {

        override fun onRetryAction(): RetryAction {
          // A retry repeats the attach with the same parameters.
          return RetryAction { attach(parameters) }
        }

        override fun onRequestSuccess(ret: Attach) {
          // If the account cannot be saved, a general error alert is shown and the screen stays
          // open.
          if (!AccountManager.getInstance().saveAccount(ret)) {
            view.showAlert(ResourceUtils.getString(R.string.error_general))
            return
          }
          view.onLoginSuccess()
        }

        override fun onRequestError(error: MGReError) {
          view.showLoading(false)
          // An unprocessable-entity API error is shown as an alert with the message taken from the
          // error; all other errors go to the base observer's handling.
          if (error is MGReAPIError && error.id == MGReAPIErrorCase.UNPROCESSABLE_ENTITY) {
            view.showAlert(MGReErrorUtil.getErrorMessage(error))
          } else {
            super.onRequestError(error)
          }
        }
      })
  }
}
