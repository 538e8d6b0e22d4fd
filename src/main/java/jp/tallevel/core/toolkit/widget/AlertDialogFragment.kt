/*
 * Builds an AlertDialog from strings that the companion factories store in the fragment arguments.
 * Button clicks are forwarded to a DialogListener held in a plain field. Every factory goes
 * through create, which writes all five keys even when their values are null. onCreateDialog then
 * reads each key and decides which title and buttons to add. showDialog guards the fragment
 * commit; once the dialog is shown, the framework calls onCreateDialog.
 */
package jp.tallevel.core.toolkit.widget

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger

/**
 * Alert with a message, an optional title and up to three buttons. The texts live in the
 * arguments, so they survive recreation; the listener does not and must be set again by the
 * owner if it needs the clicks after a configuration change.
 */
class AlertDialogFragment : DialogFragment() {

    /**
     * Every callback does nothing by default. The dialog closes itself after any button.
     */
    interface DialogListener {
        fun onPositiveButtonClick() {}

        fun onNegativeButtonClick() {}

        fun onNeutralButtonClick() {}
    }

    /**
     * The listener is read at click time with ?., so one set or cleared after the dialog was built
     * still takes effect. With null, a click reaches no callback.
     */
    var dialogListener: DialogListener? = null

    /**
     * Returns this, so it can be chained after a factory call, such as
     * newInstance(message).setDialogListener(l).
     */
    fun setDialogListener(listener: DialogListener): AlertDialogFragment {
        dialogListener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This throws if the fragment has no arguments. Every factory here sets them, so instances
        // made directly with the constructor are not supported.
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
            .setMessage(args.getString(KEY_MESSAGE))
        // An empty title (some callers pass "") is the same as none.
        args.getString(KEY_TITLE)?.takeIf { it.isNotEmpty() }?.let { builder.setTitle(it) }
        // A positive button is always shown; without a label it reads OK.
        builder.setPositiveButton(args.getString(KEY_POSITIVE) ?: getString(R.string.dialog_ok)) { _, _ ->
            dialogListener?.onPositiveButtonClick()
        }
        // Negative and neutral buttons are added only when their label is non-null. Every factory
        // except newInstanceWithNeutralButton leaves the neutral label null.
        args.getString(KEY_NEGATIVE)?.let {
            builder.setNegativeButton(it) { _, _ -> dialogListener?.onNegativeButtonClick() }
        }
        args.getString(KEY_NEUTRAL)?.let {
            builder.setNeutralButton(it) { _, _ -> dialogListener?.onNeutralButtonClick() }
        }
        return builder.create()
    }

    /**
     * Shows the dialog unless the manager has already saved its state (the screen is going
     * away), where a commit would throw; the alert is then dropped and logged.
     */
    fun showDialog(fragmentManager: FragmentManager, tag: String?) {
        // The log line includes the message text, so a dropped alert can be identified later.
        if (fragmentManager.isStateSaved) {
            MGReLogger.w("[showDialog] state already saved: ${arguments?.getString(KEY_MESSAGE)}")
            return
        }
        show(fragmentManager, tag)
    }

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_MESSAGE = "key_message"
        private const val KEY_POSITIVE = "key_positive"
        private const val KEY_NEGATIVE = "key_negative"
        private const val KEY_NEUTRAL = "key_neutral"

        /**
         * The short factories pass null for title, negative and neutral. The dialog then shows
         * only the message and one positive button, labelled OK unless a positive label is given.
         */
        fun newInstance(message: String?): AlertDialogFragment =
            create(null, message, null, null, null, null)

        fun newInstance(message: String?, listener: DialogListener): AlertDialogFragment =
            create(null, message, null, null, null, listener)

        fun newInstance(message: String?, positiveButtonLabel: String?): AlertDialogFragment =
            create(null, message, positiveButtonLabel, null, null, null)

        fun newInstance(
            message: String?,
            positiveButtonLabel: String?,
            listener: DialogListener
        ): AlertDialogFragment = create(null, message, positiveButtonLabel, null, null, listener)

        /**
         * A null negative button leaves the dialog with the positive button only.
         */
        fun newInstance(
            title: String?,
            message: String?,
            positiveButton: String?,
            negativeButton: String?
        ): AlertDialogFragment = create(title, message, positiveButton, negativeButton, null, null)

        fun newInstance(
            title: String?,
            message: String?,
            positiveButton: String?,
            negativeButton: String?,
            listener: DialogListener
        ): AlertDialogFragment = create(title, message, positiveButton, negativeButton, null, listener)

        /**
         * This is the only factory that can set a neutral label; it always requires a listener.
         */
        fun newInstanceWithNeutralButton(
            title: String?,
            message: String?,
            positiveButton: String?,
            negativeButton: String?,
            neutralButton: String?,
            listener: DialogListener
        ): AlertDialogFragment = create(title, message, positiveButton, negativeButton, neutralButton, listener)

        /**
         * Common builder behind every factory, so the argument keys are written in one place only.
         */
        private fun create(
            title: String?,
            message: String?,
            positive: String?,
            negative: String?,
            neutral: String?,
            listener: DialogListener?
        ): AlertDialogFragment = AlertDialogFragment().apply {
            // putString with a null value still stores the key. getString then returns null, which
            // onCreateDialog treats as an absent title or button.
            arguments = Bundle().apply {
                putString(KEY_TITLE, title)
                putString(KEY_MESSAGE, message)
                putString(KEY_POSITIVE, positive)
                putString(KEY_NEGATIVE, negative)
                putString(KEY_NEUTRAL, neutral)
            }
            // The listener is set on this instance only and is not written to the arguments.
            dialogListener = listener
        }
    }
}
