/*
 * Logout flow run from a screen: a yes/no confirmation dialog, then, on yes, a progress indicator,
 * the logout API call and a return to the walkthrough screen. Success and failure both end on the
 * walkthrough screen, and failure only adds a warning log. A single shared LogoutModule is created
 * lazily through getInstance.
 */
package jp.tallevel.app.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import jp.tallevel.app.R
import jp.tallevel.app.manager.LogoutApiManager
import jp.tallevel.core.MGReAppModule
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.CommonViewFeatureInterface
import jp.tallevel.core.ui.util.MGReViewUtils

class LogoutModule : MGReAppModule {

    companion object {
        private var instance: LogoutModule? = null
        fun getInstance(): LogoutModule {
            // Double-checked: the unlocked check skips synchronization once the instance exists,
            // and the locked check stops two threads from both creating it.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = LogoutModule()
                    }
                }
            }

            return instance!!
        }
    }

    fun logout(context: Context) {
        val activity = context as? Activity
        val alertDialogFragment = AlertDialogFragment.newInstance(
            "", "ログアウトしますか", "はい", "いいえ"
        )

        val commonViewFeature = activity as? CommonViewFeatureInterface
        alertDialogFragment.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                commonViewFeature?.showProgress(true)
                LogoutApiManager.logout(object : LogoutApiManager.Callback {
                    override fun onSuccess() {
                        // The callback can arrive after the screen is gone; a destroyed activity
                        // gets no navigation or progress update.
                        if (activity?.isDestroyed == true) return
                        showFirstPage(context)
                        commonViewFeature?.showProgress(false)
                    }

                    override fun onFail(errorMessage: String) {
                        if (activity?.isDestroyed == true) return
                        MGReLogger.w(errorMessage)
                        // Failure takes the same path as success apart from the log entry.
                        showFirstPage(context)
                        commonViewFeature?.showProgress(false)
                    }
                })
            }

            override fun onNegativeButtonClick() {}
        })
        // The context must be a FragmentActivity here; any other context makes this cast throw.
        alertDialogFragment.show((activity as FragmentActivity).supportFragmentManager, null)
    }

    internal fun showFirstPage(context: Context) {
        val activity = context as? Activity
        val intent = MGReBaseApplication.getInstance().activityLocator.getWalkThroughIntent()
        // CLEAR_TOP closes any activities above an existing walkthrough activity in the task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Finishing before the start removes the current screen; with a non-Activity context
        // nothing is finished.
        activity?.finish()
        context.startActivity(intent)
    }

    private fun showErrorAlert(context: Context, errorMessage: String) {
        // With no fragment manager for this context, the alert is skipped silently.
        val fm: FragmentManager = MGReViewUtils.getFragmentManager(context) ?: return
        AlertDialogFragment.newInstance(
            "", errorMessage, ResourceUtils.getString(R.string.dialog_ok),
            null, object : AlertDialogFragment.DialogListener {
                override fun onPositiveButtonClick() {}
                override fun onNegativeButtonClick() {}
            }
        ).run {
            showDialog(fm, null)
        }
    }

}
