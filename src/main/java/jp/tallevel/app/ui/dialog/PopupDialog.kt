/*
 * Base class for full-screen popup dialogs that pair a presenter, a data-binding layout and a
 * Parcelable data model read from the arguments. The lifecycle fixes the order. onCreate builds
 * the presenter, then calls setScreen. onCreateView inflates the binding only once per instance.
 * onViewCreated calls bind. onResume sends screen tracking. Shared helpers open URLs after user
 * code substitution and show an error toast when nothing can handle them. Every popup shown
 * through show uses one common tag, which isPresenting looks up.
 */
package jp.tallevel.app.ui.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.data.DataModel
import jp.tallevel.core.presentation.kotlin.PresenterInterface
import jp.tallevel.core.presentation.kotlin.ViewInterface
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.net.MGReWebHandler
import jp.tallevel.core.toolkit.net.replaceWithUserCode
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.MGReViewUtils

/*
 *
 * Abstract Fragment for show popup dialog.
 */
abstract class PopupDialog<V: ViewInterface<V, P>, P : PresenterInterface<V, P>, B : ViewDataBinding, T: DataModel>
    : DialogFragment() where T: Parcelable {
    companion object {
        /**
         * Every subclass shares this tag, so isPresenting reports on whichever popup was last
         * added under it, whatever its type.
         */
        private val TAG = PopupDialog::class.java.name
        const val DATA_KEY = "data"

        fun isPresenting(fragmentManager: FragmentManager): Boolean {
            // This is true only when the tagged fragment is a DialogFragment whose dialog
            // currently exists. A fragment that is added but has no dialog counts as not
            // presenting.
            return (fragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dialog != null
        }
    }

    /**
     * It is assigned in onCreate, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: P
        private set
    protected lateinit var binding: B
        private set
    /**
     * This is true when onCreateView runs again on an instance that already inflated its binding.
     * Subclasses can use it in bind to skip one-time setup.
     */
    protected var isViewRestored = false
        private set
    protected var screenName: String? = null
    protected var screenView: ScreenView? = null
    /**
     * The value is read from the arguments on each access. It throws IllegalStateException if
     * nothing was stored under DATA_KEY, so callers must set the arguments before showing.
     */
    protected val data: T get() {
        val data = arguments?.getParcelable<T>(DATA_KEY)
        checkNotNull(data) {
            "data must be set in arguments."
        }
        return data
    }

    /**
     * This layout is used both for data-binding inflation and as the dialog's initial content
     * view.
     */
    protected abstract val viewResourceId: Int
    protected abstract fun createPresenter(): P
    protected abstract fun bind()
    /**
     * It runs in onCreate right after the presenter exists, and whatever screenName and screenView
     * it sets are what onResume sends.
     */
    protected abstract fun setScreen()

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }
    /* Life cycle */
    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        setScreen()
    }

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding survives on the instance, so a repeated onCreateView returns the existing
        // root instead of inflating a new one.
        isViewRestored = this::binding.isInitialized
        if (!isViewRestored) {
            binding = DataBindingUtil.inflate(inflater, viewResourceId, container, false)
        }
        return binding.root
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
    }

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the fragment has no activity, the default DialogFragment dialog is used without the
        // styling below.
        return activity?.let { activity ->
            Dialog(activity).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(viewResourceId)
                // A transparent background and a match-parent window let the layout itself draw
                // the popup over the whole screen.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        } ?: super.onCreateDialog(savedInstanceState)
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // Tracking is sent on every resume, not only the first show, and it is skipped while
        // screenView is null.
        sendScreenNameIfAvailable()
    }


    //region common processes.
    /**
     * Open URI start with UrlSchemes.
     *
     * @param url URI.
     */
    fun openUrlScheme(url: Uri) {
        val uri = url.replaceWithUserCode()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The check for a handling activity comes first, so a missing handler is logged and shown
        // as a toast rather than thrown. requireActivity still throws if the fragment is detached.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            MGReViewUtils.startActivityForActionView(activity, uri)
        } else {
            MGReLogger.w(
                ActivityNotFoundException(intent.toString())
            )
            showToastMessage(ResourceUtils.getString(R.string.error_can_not_display))
        }
    }

    /**
     * Open web site.
     * @param uri URI in web site.
     */
    fun openWebSite(uri: Uri) {
        val url = uri.replaceWithUserCode()
        // Both catch branches log the failure and show the same toast. Any exception from opening
        // the site is swallowed here.
        try {
            MGReWebHandler.openWebSite(requireContext(), url)
        } catch (e: ActivityNotFoundException) {
            MGReLogger.w(e)
            showToastMessage(ResourceUtils.getString(R.string.error_can_not_display))
        } catch (e: Exception) {
            MGReLogger.w(e)
            showToastMessage(ResourceUtils.getString(R.string.error_can_not_display))
        }
    }

    private fun showToastMessage(message: String?) {
        val context = context ?: return
        Toast.makeText(context, ResourceUtils.getString(R.string.error_can_not_display), Toast.LENGTH_SHORT).show()
    }

    private fun sendScreenNameIfAvailable() {
        val screenView = screenView ?: return
        MGReBaseApplication.getGAManagerInterface().trackingPage(screenView, screenName)
    }

    /**
     * faAutoSend defaults to true and is passed unchanged to the tracking manager.
     */
    protected fun sendEvent(event: Event, faAutoSend: Boolean = true) {
        MGReBaseApplication.getGAManagerInterface().trackingEvent(event, faAutoSend)
    }

    //endregion common processes.
}
