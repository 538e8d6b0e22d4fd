/*
 * Declares the two sides of the profile edit screen. The presenter receives user events: start,
 * register, prefecture selection, cancel, and opening, clearing or confirming the birth date
 * picker. The view exposes the outputs: progress, profile display, date picker, navigation,
 * account reload and closing. The view also receives API errors and listens to the date picker, so
 * picker results reach it.
 */
package jp.tallevel.membership.ui.profile

import java.util.Date

import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.api.repository.core.ProfileApi
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.core.ui.dialog.DatePickerDialogFragment
import jp.tallevel.datamodel.Profile

object ProfileContract {
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver, DatePickerDialogFragment.DatePickerListener {
        fun setupViews()
        fun showProgress(show: Boolean)
        fun setProfile(profile: Profile)
        fun moveToPrefectureList()
        fun reloadAccount()
        fun setBirthDate(date: Date?)
        fun onRegistered(profile: Profile)
        fun showDatePicker(currentYear: Int, currentMonth: Int, currentDay: Int, minDate: Long, maxDate: Long)
        fun close()
    }

    interface Presenter : ApiSingleReceiver, PresenterInterface<View, Presenter> {
        fun onViewCreated()
        fun onStart(isLoaded: Boolean)
        fun onClickRegister(parameters: ProfileApi.UpdateParameters)
        fun onClickPrefecture()
        fun onClickBirthDate(date: Date?)
        fun onClickBirthDateClear()
        fun onDatePickerDialogPositiveClicked(year: Int, month: Int, dayOfMonth: Int)
        fun onClickCancel()
    }
}
