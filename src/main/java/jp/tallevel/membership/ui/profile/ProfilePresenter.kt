/*
 * Presenter for the profile screen: it fetches the profile from ProfileApi and sends updates back,
 * working on the IO scheduler and delivering results on the main thread. It also turns taps into
 * view calls. The fragment calls onViewCreated and then onStart, and onStart chooses between
 * rebinding a held model and loading one. Date handling converts between a Date and the year,
 * zero-based month and day that the picker uses. API errors reach the screen because the view also
 * serves as the error receiver.
 */
package jp.tallevel.membership.ui.profile

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.tallevel.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.ProfileApi
import jp.tallevel.api.response.kotlin.ApiResponse
import jp.tallevel.core.RetryAction
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.datamodel.Profile
import java.util.Calendar
import java.util.Date

class ProfilePresenter(override val view: ProfileContract.View) : ProfileContract.Presenter {
    /**
     * load and register return at once while this is true.
     */
    override var loading: Boolean = false
    /**
     * The view also receives API errors, and showErrorMessage below displays them through it.
     */
    override val apiErrorReceiver: ApiErrorReceiver = view
    private val service = ApiServiceFactory.createServiceFor(ProfileApi::class.java)

    override fun onViewCreated() {
        this.view.setupViews()
    }

    override fun onStart(isLoaded: Boolean) {
        // プロフィール設定済みの場合は画面状態の復元のみ
        if (isLoaded) {
            this.view.reloadAccount()
        } else {
            load()
        }
    }

    override fun onClickPrefecture() {
        this.view.moveToPrefectureList()
    }

    /**
     * The picker range runs from epoch millisecond 0 up to the current moment, so a future birth
     * date cannot be chosen.
     */
    override fun onClickBirthDate(date: Date?) {
        // With no stored date, the picker opens twenty years back: the set call takes year, month
        // and day, so in year Y it starts on January 1 of Y minus 20 (month 0, day 1).
        val c = Calendar.getInstance()
        // カレンダーの日付を設定
        if (date == null) {
            // 未設定の場合は今から20年前
            c[c[Calendar.YEAR] - 20, 0] = 1
        } else {
            c.time = date
        }
        // The month stays zero-based and is passed to the picker unchanged.
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]
        // 現在の日付
        val maxTime = Date().time
        // DatePickerDialogを表示
        this.view.showDatePicker(year, month, day, 0, maxTime)
    }

    override fun onClickBirthDateClear() {
        this.view.setBirthDate(null)
    }

    override fun onDatePickerDialogPositiveClicked(year: Int, month: Int, day: Int) {
        val c = Calendar.getInstance()
        // clear() resets every field, so the stored date falls at midnight of the picked day and
        // keeps none of the current time of day.
        c.clear()
        c[year, month] = day
        this.view.setBirthDate(c.time)
    }

    override fun onClickCancel() {
        this.view.close()
    }

    override fun onClickRegister(parameters: ProfileApi.UpdateParameters) {
        this.register(parameters)
    }

    private fun load() {
        // A call made while loading is set is ignored.
        if (loading) return
        this.view.showProgress(true)

        // The request is subscribed on the IO scheduler and its results come back on the main
        // thread, where view calls are allowed.
        service.get().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<Profile, ApiResponse<Profile>>(this) {
                override fun onRequestSuccess(content: Profile) {
                    view.setProfile(content)
                }

                override fun onRequestComplete() {
                    view.showProgress(false)
                }
            })
    }

    private fun register(parameters: ProfileApi.UpdateParameters) {
        if (loading) return
        this.view.showProgress(true)

        this.service.update(parameters).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ApiResponseSingleContentObserver<Profile, ApiResponse<Profile>>(this) {
                override fun onRequestSuccess(content: Profile) {
                    // The view gets the profile the server returns, not the parameters that were
                    // submitted.
                    view.onRegistered(content)
                }

                override fun onRequestComplete() {
                    view.showProgress(false)
                }
            })
    }

    override fun showErrorMessage(message: String, retry: RetryAction?) {
        // The retry action goes unused; the message alone is shown.
        this.view.showAlert(message)
    }
}
