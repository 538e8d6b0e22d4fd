/*
 * Drives the profile screen: it answers the fragment's taps, loads and updates the profile through
 * ProfileApi, and tells the view what to show. Both network calls show progress while in flight
 * and hide it on success or error. Errors are first passed to the base observer's handling, which
 * receives this presenter, and then the progress is hidden.
 */
package jp.tallevel.app.profile

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Date
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.ProfileApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.RetryAction
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Profile

class CustomProfilePresenter(override val view: CustomProfileContract.View) : CustomProfileContract.Presenter {

    override var loading = false

    /**
     * The view itself receives API errors.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view

    private val service: ProfileApi = ApiServiceFactory.createServiceFor(ProfileApi::class.java)

    override fun onViewCreated() {
        view.setupViews()
    }

    /**
     * When the view already holds a model, it is only rebound, so a refetch does not replace edits
     * made before the screen was left.
     */
    override fun onStart(isLoaded: Boolean) {
        if (isLoaded) {
            view.reloadAccount()
        } else {
            load()
        }
    }

    override fun onClickNicknameClear() {
        view.clearNickname()
    }

    override fun onClickPrefecture() {
        view.moveToPrefectureList()
    }

    override fun onClickBirthDate(date: Date?) {

        val calendar = Calendar.getInstance()

        if (date == null) {
            // With no birth date yet, the picker opens on 1 January of the year twenty years
            // before the current one.
            calendar.set(calendar.get(Calendar.YEAR) - 20, Calendar.JANUARY, 1)
        } else {
            calendar.time = date
        }

        // The range runs from epoch time 0 to now, so a future date can't be picked. Calendar's
        // zero-based MONTH is passed through unchanged.
        view.showDatePicker(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DATE),
            0,
            Date().time
        )
    }

    override fun onClickBirthDateClear() {
        view.setBirthDate(null)
    }

    override fun onDatePickerDialogPositiveClicked(year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        // clear() drops the current time of day and milliseconds, so the stored date is midnight
        // local time on the picked day.
        calendar.clear()
        calendar.set(year, month, day)
        view.setBirthDate(calendar.time)
    }

    override fun onClickCancel() {
        view.close()
    }

    override fun onClickRegister(parameters: ProfileApi.UpdateParameters) {
        register(parameters)
    }

    private fun load() {

        if (loading) return

        view.showProgress(true)

        // subscribeOn runs the request on an io thread, and observeOn delivers the callbacks on
        // the main thread, where the view can be updated.
        service.get()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<Profile, ApiResponse<Profile>>(this) {

                override fun onRequestSuccess(content: Profile) {
                    view.setProfile(content)
                    view.showProgress(false)
                }

                override fun onRequestError(error: MGReError) {
                    super.onRequestError(error)
                    view.showProgress(false)
                }

            })
    }

    private fun register(parameters: ProfileApi.UpdateParameters) {

        if (loading) return

        view.showProgress(true)

        service.update(parameters)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<Profile, ApiResponse<Profile>>(this) {

                override fun onRequestSuccess(content: Profile) {
                    // Progress is hidden before onRegistered, because onRegistered may return
                    // early when the fragment is detached.
                    view.showProgress(false)
                    view.onRegistered(content)
                }

                override fun onRequestError(error: MGReError) {
                    super.onRequestError(error)
                    view.showProgress(false)
                }

            })

    }

    /**
     * Only the message is shown; the retry action is not used.
     */
    override fun showErrorMessage(message: String, retry: RetryAction?) {
        view.showAlert(message)
    }

}
