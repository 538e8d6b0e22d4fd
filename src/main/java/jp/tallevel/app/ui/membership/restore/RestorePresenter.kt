/*
 * Runs the account restore for the restore screen. onClickRestore checks the typed code and PIN,
 * sends them to RestoreApi on the io scheduler and handles the reply on the main thread. On
 * success the returned authorization, account and app configurations are saved through
 * AccountManager, and the result is stored on the view so onStart can show it again. API errors
 * appear as a message on the view; other errors go to the base observer.
 */
package jp.tallevel.app.ui.membership.restore

import jp.tallevel.api.di.kotlin.SchedulerProvider
import jp.tallevel.api.di.kotlin.SchedulerProviderInterface
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.app.R
import jp.tallevel.app.api.repository.RestoreApi
import jp.tallevel.app.datamodel.Restore
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.MGReErrorUtil
import jp.tallevel.core.error.api.MGReAPIError
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.ApiErrorReceiver

/**
 * 引き継ぎコードとPINでアカウントを復元 (POST v1/restore) し、復元したアカウントを保存する。
 */
class RestorePresenter(
    override val view: RestoreContract.View,
    private val service: RestoreApi = ApiServiceFactory.createServiceFor(RestoreApi::class.java),
    private val schedulers: SchedulerProviderInterface = SchedulerProvider
) : RestoreContract.Presenter {
    /**
     * onClickRestore ignores taps while this is true.
     */
    override var loading: Boolean = false

    /**
     * The view itself receives API errors.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view

    override fun onViewCreated() {
        view.setupViews()
    }

    /**
     * A screen recreated after a restore shows the completion again.
     */
    override fun onStart() {
        if (view.restored != null) view.showRestored()
    }

    override fun onClickRestore() {
        if (loading) return
        val restore = view.restore
        // A non-empty errorMessage means the code or the PIN is blank; no request is sent.
        if (restore.errorMessage.isNotEmpty()) {
            view.showValidationError()
            return
        }
        view.showProgress(true)
        service.restore(RestoreApi.RestoreParameters(restore.code, restore.pin))
            .observeOn(schedulers.mainThread())
            .subscribeOn(schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<Restore, ApiResponse<Restore>>(this) {
                // A retry reruns the whole click path, including validation of the current input.
                override fun onRetryAction(): RetryAction = RetryAction { onClickRestore() }

                override fun onRequestSuccess(content: Restore) {
                    view.showProgress(false)
                    // If saving fails, a general error is shown and restored stays unset.
                    if (!AccountManager.getInstance().saveAccount(content.authorization, content.account, content.appConfigurations)) {
                        view.showRestoreFailedError(ResourceUtils.getString(R.string.error_general))
                        return
                    }
                    // Stored on the view before showRestored, so onStart can show the completion
                    // again after recreation.
                    view.restored = content
                    view.showRestored()
                }

                override fun onRequestError(error: MGReError) {
                    view.showProgress(false)
                    // Server-side errors are shown as a restore failure with their message; other
                    // errors take the observer's default handling.
                    if (error is MGReAPIError) {
                        view.showRestoreFailedError(MGReErrorUtil.getErrorMessage(error))
                    } else {
                        super.onRequestError(error)
                    }
                }
            })
    }
}
