/*
 * Wraps an inflated date picker in an alert dialog, fills it from the arguments that newInstance
 * writes, and reports the picked date to the parent fragment when OK is pressed. Create it through
 * newInstance so that onCreateDialog finds the date and bounds in the arguments. Any pause
 * dismisses the dialog.
 */
package jp.tallevel.core.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import jp.tallevel.core.R

class DatePickerDialogFragment : DialogFragment() {

    companion object {
        /**
         * month goes straight to DatePicker.updateDate, so it is zero-based (0 = January); min and
         * max are epoch milliseconds, and 0 leaves that bound unset.
         */
        fun newInstance(
            defaultYear: Int,
            defaultMonth: Int,
            defaultDate: Int,
            min: Long,
            max: Long
        ) = DatePickerDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("year", defaultYear)
                putInt("month", defaultMonth)
                putInt("date", defaultDate)
                putLong("min", min)
                putLong("max", max)
            }
        }
    }


    /**
     * The parent fragment must implement this, since OK looks the listener up only through
     * parentFragment and not the activity; month arrives zero-based.
     */
    interface DatePickerListener {
        fun onDatePickerDialogPositiveClicked(year: Int, month: Int, date: Int)
    }

    var datePicker: DatePicker? = null
        private set

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no activity there is no inflater, so the default dialog from super is returned.
        return activity?.layoutInflater?.let {
            val view = it.inflate(R.layout.fragment_datepicker, null)
            datePicker = view.findViewById(R.id.datePicker)
            val builder = AlertDialog.Builder(activity).apply {
                // Inflate and set the layout for the dialog
                // Pass null as the parent view because its going in the dialog layout
                setView(view)
                    // Add action buttons
                    .setNegativeButton("キャンセル") { _, _ -> }
                    .setPositiveButton("OK") { _, _ ->
                        datePicker?.apply {
                            (parentFragment as? DatePickerListener)?.run {
                                onDatePickerDialogPositiveClicked(
                                    year,
                                    month,
                                    dayOfMonth
                                )
                            }
                        }
                    }
            }
            arguments?.apply {
                val year = getInt("year")
                val month = getInt("month")
                val date = getInt("date")
                val min = getLong("min", 0)
                val max = getLong("max", 0)
                // Bounds are set before updateDate so the date is applied against the final range.
                if (min != 0L) datePicker?.minDate = min
                if (max != 0L) datePicker?.maxDate = max
                datePicker?.updateDate(year, month, date)
            }
            builder.create()
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        dismiss()
    }
}
