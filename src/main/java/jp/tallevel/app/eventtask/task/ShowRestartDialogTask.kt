/*
 * Shows a non-cancelable alert with the given message on the current activity. Pressing the
 * positive button logs out, finishes that activity and starts the starting-activity intent. The
 * negative button does nothing.
 */
package jp.tallevel.app.eventtask.task

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import jp.tallevel.app.MyApplication
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.widget.AlertDialogFragment

/**
 * メッセージを出し、ログアウトして起動画面に戻すタスク
 */
class ShowRestartDialogTask(val message: String) : MGReEventTask {

    companion object {
        fun newInstance(message: String) = ShowRestartDialogTask(message)
    }

    override fun execute(context: Context, extra: MGReEventTask.Extra?): Boolean {
        // The cast requires the current activity to be a FragmentActivity.
        val activity: FragmentActivity = MGReBaseApplication.instance.currentActivity as FragmentActivity
        val dialog = AlertDialogFragment.newInstance(message)
        dialog.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                AccountManager.instance.onLogout()
                // 起動画面に戻す
                val intent = MyApplication.instance.activityLocator.startingActivityIntent
                // CLEAR_TOP with NEW_TASK removes activities above the starting screen in its task
                // and brings that screen to the front.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                activity.finish()
                activity.startActivity(intent)
            }

            override fun onNegativeButtonClick() {

            }
        })
        dialog.isCancelable = false
        dialog.showDialog(activity.supportFragmentManager, dialog.tag)

        // Returns right after showing the dialog, before the user answers.
        return false
    }
}
