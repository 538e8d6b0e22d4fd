/*
 * Asks the user to log in with a confirm dialog whose positive button opens the account connection
 * screen. The activity comes from the given context or, failing that, the application's current
 * activity. If a fragment manager is available, an AlertDialogFragment is shown; otherwise a plain
 * AlertDialog is used.
 */
package jp.tallevel.util

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AlertDialog

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.util.MGReViewUtils

/**
 * ログインアラート表示やログイン画面への遷移をサポートするクラスです。
 */
object LoginAlertUtil {
    fun showDialog(
        context: Context,
        title: String? = null,
        onClickPositive: (() -> Boolean)? = null,
    ) {
        // When neither source yields an activity, the method returns without showing anything.
        val activity = MGReViewUtils.getActivity(context) ?: MGReBaseApplication.getInstance().currentActivity ?: return
        activity.apply {
            val message = ResourceUtils.getString(R.string.login_request_alert_message)
            val positiveButtonLabel = ResourceUtils.getString(R.string.login_request_alert_positive_button_label)
            val negativeButtonLabel = ResourceUtils.getString(R.string.dialog_cancel)

            // title is used only to build this intent and is never shown in either dialog.
            val intent = MGReBaseApplication.getInstance().activityLocator.getAccountConnectionIntent(title)

            val fragmentManager = MGReViewUtils.getFragmentManager(activity)
            if (fragmentManager != null) {
                AlertDialogFragment.newInstance(
                    "",
                    message,
                    positiveButtonLabel,
                    negativeButtonLabel,
                    object : AlertDialogFragment.DialogListener {
                        override fun onPositiveButtonClick() {
                            // A true result from onClickPositive means the caller handled the
                            // click, so the login screen is not opened. A null callback or a false
                            // result opens it.
                            if(onClickPositive?.invoke() != true) {
                                startActivity(intent)
                            }
                        }

                        override fun onNegativeButtonClick() {
                            // 何もしない
                        }
                    })
                    .showDialog(fragmentManager, null)
            } else {
                val self = this
                // This fallback never calls onClickPositive, so its positive button always starts
                // the intent.
                AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton(R.string.login_request_alert_positive_button_label) { _, _ ->
                        self.startActivity(intent)
                    }
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .show()
            }
        }
    }
}
