/*
 * Declares the contract between the view and the presenter of the profile editing screen. The
 * presenter receives click, lifecycle and date-picker events and drives the view through progress,
 * field-setting, picker and navigation calls.
 */
package jp.tallevel.app.profile

import java.util.Date
import jp.tallevel.api.kotlin.ApiSingleReceiver
import jp.tallevel.api.repository.core.ProfileApi
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.core.ui.dialog.DatePickerDialogFragment
import jp.tallevel.datamodel.Profile

object CustomProfileContract {

    /**
     * Besides the screen calls, the view also receives API errors and is the listener for
     * date-picker dialog results.
     */
    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver, DatePickerDialogFragment.DatePickerListener {
        fun close()
        fun setupViews()
        fun showProgress(show: Boolean)
        fun onRegistered(profile: Profile)
        fun setProfile(profile: Profile)
        fun setBirthDate(date: Date?)
        fun clearNickname()
        /**
         * The view gets the initial year, month and day plus lower and upper bounds for the
         * picker.
         */
        fun showDatePicker(year: Int, month: Int, day: Int, min: Long, max: Long)
        fun moveToPrefectureList()
        fun reloadAccount()
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun onViewCreated()
        /**
         * isLoaded is passed in by the view, so the presenter can tell whether data was already
         * loaded before this start.
         */
        fun onStart(isLoaded: Boolean)
        fun onClickBirthDate(date: Date?)
        fun onClickBirthDateClear()
        fun onClickNicknameClear()
        fun onClickPrefecture()
        /**
         * The view builds the update parameters; the presenter only receives them ready-made.
         */
        fun onClickRegister(parameters: ProfileApi.UpdateParameters)
        fun onClickCancel()
        fun onDatePickerDialogPositiveClicked(year: Int, month: Int, day: Int)
    }
}
