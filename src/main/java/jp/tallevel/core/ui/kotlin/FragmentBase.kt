/*
 * Base fragment that creates its presenter in onCreate, launches intents and URLs behind
 * resolution checks with an error-alert fallback, shows snackbars and dialogs for API errors, and
 * reports screen views to an analytics manager. Screen tracking depends on shared state: setScreen
 * stores the screen and FA name, onResume sets started and sends the stored screen, and onPause
 * clears started. A screen set while paused is therefore sent only at the next resume. The dialog
 * and navigation methods return early when the fragment is not added, because they need the child
 * fragment manager or the host activity.
 */
package jp.tallevel.core.ui.kotlin

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.databinding.ViewDataBinding

import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.RetryAction
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.manager.UriPageMoveManager
import jp.tallevel.core.manager.ga.GAManagerInterface
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.net.MGReWebHandler
import jp.tallevel.core.toolkit.net.replaceWithUserCode
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.ApiErrorReceiver
import jp.tallevel.core.ui.snackbar.SnackbarManager
import jp.tallevel.core.ui.util.MGReViewUtils
import jp.tallevel.core.ui.util.UriPageMoveListener

/**
 * Base class of Fragment.
 *
 * @param <V> MVP the pattern "View" class type
 * @param <P> MVP the pattern "Presenter" class type
 * @param <B> DataBinding class type compiled with layout associated with fragment
 */
abstract class FragmentBase<V : ViewInterface<V, P>, P : PresenterInterface<V, P>, B : ViewDataBinding> : ViewDataBindingFragment<B>(), ApiErrorReceiver {

    /**
     * Mutable, so it can be reassigned after construction; every screen and event report below
     * goes through whichever instance it holds at call time.
     */
    var gaManager: GAManagerInterface = MGReBaseApplication.getGAManagerInterface()
    /**
     * Used only by the restart alert, which logs out through it before relaunching the starting
     * activity.
     */
    var accountManager: AccountManager = AccountManager.getInstance()
    /**
     * Presenter this fragment uses; created in onCreate
     */
    lateinit var presenter: P

    /**
     * create the Presenter instance this fragment utilizes
     *
     * @return Presenter instance
     */
    protected abstract fun createPresenter(): P

    /**
     * Swaps in whatever createPresenter returns now, for subclasses that need a new presenter
     * after onCreate.
     */
    protected fun refreshPresenter() {
        presenter = createPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned after super.onCreate, so reading presenter before this point, for example in
        // onAttach, makes the lateinit access throw.
        presenter = createPresenter()
    }

    private var screenView: ScreenView? = null
    private var faScreenName: String? = null

    /**
     * True only between onResume and onPause; setScreen sends immediately only while it is true.
     */
    private var started = false

    override fun onResume() {
        super.onResume()
        started = true
        sendScreenNameIfAvailable()
    }

    override fun onPause() {
        // Cleared before super.onPause, so from here on setScreen only stores the screen for the
        // next onResume.
        started = false
        super.onPause()
    }

    /**
     * Launch Activity.
     *
     * @param intent Intent
     */
    override fun startActivity(intent: Intent) {
        // resolveActivity returns null when no installed activity can handle the intent. That case
        // is logged with an ActivityNotFoundException that is created here but not thrown, and the
        // user sees an alert instead of the launch throwing.
        if (intent?.resolveActivity(requireActivity().packageManager) != null) {
            super.startActivity(intent)
        } else {
            MGReLogger.w(ActivityNotFoundException(intent?.toString()))
            showAlert(ResourceUtils.getString(R.string.error_can_not_display))
        }
    }

    /**
     * Opens the UrlScheme embedded in a URI.
     * @param url uri
     */
    fun openUrlScheme(url: Uri) {

        val activity = activity

        // User code is substituted before dispatch, so both branches receive the same rewritten
        // URI.
        val uriReplaceUserCode = url.replaceWithUserCode()

        // A host implementing UriPageMoveListener handles the URI in-app. Any other host,
        // including a null activity, falls back to an ACTION_VIEW launch.
        if (activity is UriPageMoveListener) {
            UriPageMoveManager.openUri(uriReplaceUserCode, activity, true)
        } else {
            MGReViewUtils.startActivityForActionView(activity, uriReplaceUserCode)
        }
    }

    /**
     * Launch the web on the browser.
     *
     * @param uri    uri
     */
    fun openWebSite(uri: Uri) {

        val uriReplaceUserCode = uri.replaceWithUserCode()

        // Both catch blocks log the exception and show the same cannot-display alert, so a missing
        // handler and any other failure look the same to the user.
        try {
            MGReWebHandler.openWebSite(requireContext(), uriReplaceUserCode)
        } catch (e: ActivityNotFoundException) {
            MGReLogger.w(e)
            showAlert(ResourceUtils.getString(R.string.error_can_not_display))
        } catch (e: Exception) {
            MGReLogger.w(e)
            showAlert(ResourceUtils.getString(R.string.error_can_not_display))
        }

    }

    override fun showSnackbar(message: String, retry: RetryAction?) {
        val activity = activity
        // Returns silently when detached, because the snackbar is anchored to the host's
        // coordinator_layout view.
        if (!isAdded || activity == null) {
            return
        }
        if (retry == null) {
            SnackbarManager
                    .getInstance()
                    .show(activity
                            .findViewById(R.id.coordinator_layout),
                            message)
        } else {
            // With a retry, the snackbar gets an action labelled from R.string.retry whose tap
            // calls retry.retry().
            SnackbarManager
                    .getInstance()
                    .show(activity
                            .findViewById(R.id.coordinator_layout),
                            message,
                            SnackbarManager.Action(ResourceUtils.getString(R.string.retry)
                            ) { retry.retry() })
        }
    }

    override fun showAlert(message: String) {

        // Unlike the other dialogs, a detached call is logged together with its message before
        // returning.
        if (!isAdded) {
            MGReLogger.w("[showAlert] fragment is not attached: $message")
            return
        }

        val alertFragment = AlertDialogFragment.newInstance(message)
        alertFragment.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                alertFragment.dismiss()
            }

            override fun onNegativeButtonClick() {}
        })
        // Back presses and outside touches do not close it; the positive-button listener dismisses
        // it.
        alertFragment.isCancelable = false
        alertFragment.showDialog(childFragmentManager, alertFragment.tag)
    }

    override fun showMaintenanceAlert(message: String) {
        if (!isAdded) {
            return
        }
        // Both callbacks are empty, so a button press triggers no further action from this
        // fragment.
        val alertFragment = AlertDialogFragment.newInstance(
            null,
            message,
            null,
            null,
            object : AlertDialogFragment.DialogListener {
                override fun onNegativeButtonClick() {
                }

                override fun onPositiveButtonClick() {
                }
            })
        alertFragment.isCancelable = false
        alertFragment.showDialog(childFragmentManager, alertFragment.tag)
    }

    override fun showRestartApplicationAlert(message: String) {
        // Captured before the dialog is shown; the positive handler finishes and launches through
        // this reference, not through the fragment's activity at click time.
        val activity = getActivity()
        if (!isAdded || activity == null) {
            return
        }
        val alertFragment = AlertDialogFragment.newInstance(
            null,
            message,
            null,
            null,
            object : AlertDialogFragment.DialogListener {
                override fun onNegativeButtonClick() {
                }

                override fun onPositiveButtonClick() {
                    // Logs out first, then finishes the captured activity and starts the
                    // application's starting activity.
                    accountManager.onLogout()
                    val intent = MGReBaseApplication.getInstance()
                        .activityLocator
                        .startingActivityIntent
                    // Assignment replaces any flags the locator's intent already carried.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.finish()
                    activity.startActivity(intent)
                }
            })
        alertFragment.isCancelable = false
        alertFragment.showDialog(childFragmentManager, alertFragment.tag)
    }

    override fun checkForceUpdate() {
        MGReBaseApplication.getInstance().checkForceUpdate()
    }

    override fun showReLogin() {
        val activity = getActivity()
        if (!isAdded || activity == null) {
            return
        }

        val intent = MGReBaseApplication
            .getInstance()
            .activityLocator
            .getReLoginIntent()
        // When the locator offers no re-login intent, this is logged and nothing is launched.
        if (intent == null) {
            MGReLogger.w("[warn] getReLoginIntent() returns null")
            return
        }
        activity.startActivity(intent)
    }

    protected open fun sendScreenNameIfAvailable() {
        // Does nothing until setScreen has stored a screen, and again after clearScreenView.
        screenView?.run { sendScreen(this, faScreenName) }
    }

    private fun sendScreen(screenView: ScreenView, faScreenName: String? = null) {
        gaManager.trackingPage(screenView, faScreenName)
    }

    /**
     * Set screenView. Prepared to send when will become visible.
     * @param screenView Tracker screenName
     * @param faScreenName Screen class name for FA(Firebase Analytics)
     * @param forceSet If true, FA etc. will be sent even if it is the same as the previous time.
     */
    protected fun setScreen(screenView: ScreenView, faScreenName: String? = null, forceSet: Boolean = false) {
        // Example: the stored name is A. A new screen named A sends only if forceSet is true; one
        // named B always sends. With no previous screen, the null compares unequal to any non-null
        // name, so the first setScreen sends.
        val send = this.screenView?.screenName != screenView.screenName || forceSet
        this.screenView = screenView
        this.faScreenName = faScreenName

        // While paused the values are still stored, and onResume sends them.
        if (send && started) {
            sendScreenNameIfAvailable()
        }
    }

    protected fun sendEvent(event: Event, faAutoSend: Boolean = true) {
        gaManager.trackingEvent(event, faAutoSend)
    }

    @Deprecated("不要なため削除予定", ReplaceWith("sendEvent(event, sendEvent)"))
    protected fun sendFaEvent(contentType: String, itemId: String? = null, itemName: String? = null) {
        gaManager.trackingFaEvent(contentType, itemId, itemName)
    }

    /**
     * screen class name clear.
     */
    fun clearScreenView() {
        // Only clears what the next onResume would send; reports already sent are unaffected.
        screenView = null
        faScreenName = null
    }

}
