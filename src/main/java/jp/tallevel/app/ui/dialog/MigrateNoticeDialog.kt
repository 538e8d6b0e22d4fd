/*
 * Shows a non-cancelable alert with login, cancel and, when a help URL is configured, a help
 * button, and reacts to each button. The host activity comes from the context or, failing that,
 * from the application's current activity. If neither yields an activity or a fragment manager,
 * nothing is shown. The login button starts the account connection screen unless the caller's
 * callback handles it. The help button opens the URL in a custom tab.
 */
package jp.tallevel.app.ui.dialog

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.Toast

import androidx.browser.customtabs.CustomTabsIntent

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.customtabsclient.ChromeCustomTabsHelper
import jp.tallevel.core.toolkit.customtabsclient.launchUri
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.util.MGReViewUtils

object MigrateNoticeDialog {
    fun showDialog(context: Context, title: String? = null, onClickPositive: (() -> Boolean)? = null) {
        // The fallback lets callers pass a non-activity context, such as the application context.
        val activity = MGReViewUtils.getActivity(context) ?: MGReBaseApplication.getInstance().currentActivity
        activity?.let {
            MGReViewUtils.getFragmentManager(it)?.let { fragmentManager ->

                val url = ResourceUtils.getString(R.string.account_membership_dialog_migration_help_url)
                // The help button is shown only when a help URL is configured.
                val buttonLabel = if (url.isNotBlank()) {
                    ResourceUtils.getString(R.string.account_membership_dialog_migration_help_button)
                } else {
                    null
                }

                val fragment = AlertDialogFragment.newInstanceWithNeutralButton(
                    null,
                    ResourceUtils.getString(R.string.account_membership_dialog_migration_standard_message),
                    ResourceUtils.getString(R.string.account_membership_dialog_migration_login_button),
                    ResourceUtils.getString(R.string.account_membership_dialog_migration_cancel_button),
                    buttonLabel,
                    object : AlertDialogFragment.DialogListener {
                        override fun onPositiveButtonClick() {
                            // The callback returns true to mean it handled the click itself. A
                            // null callback or a false result both start the account connection
                            // screen, passing title through.
                            if (onClickPositive?.invoke() != true) {
                                activity.startActivity(MGReBaseApplication.getInstance().activityLocator.getAccountConnectionIntent(title))
                            }
                        }

                        override fun onNegativeButtonClick() {
                            // Nothing to do.
                        }

                        override fun onNeutralButtonClick() {
                            try {
                                val uri = Uri.parse(url)
                                // Any exception from parsing the URL or launching the custom tab
                                // is logged and reported with a toast rather than propagated.
                                val intent = ChromeCustomTabsHelper.createCustomTabsIntentAffinity(activity)
                                intent.launchUri(activity, uri)
                            } catch (e: Exception) {
                                MGReLogger.w(e)
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.error_can_not_display),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                )
                // The user must press one of the buttons, because back presses and outside taps do
                // not dismiss the dialog.
                fragment.isCancelable = false
                fragment.showDialog(fragmentManager, fragment.tag)
            }
        }
    }
}
