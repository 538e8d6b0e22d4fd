/*
 * Renders the restore form and forwards user actions to a RestorePresenter. The entered code and
 * PIN live in a RestoreViewModel that text watchers update on every change. onCreate reads the
 * required Type argument to pick the analytics screen, then brings back the model and any
 * completed result from saved state. onViewCreated and onStart only forward to the presenter,
 * while setupViews and the show methods are the View contract's entry points. A successful restore
 * ends in a dialog whose OK button returns RESULT_OK to the caller and finishes the activity.
 */
package jp.tallevel.app.ui.membership.restore

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.R
import jp.tallevel.app.databinding.RestoreBinding
import jp.tallevel.app.datamodel.Restore
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ClickEventUtils
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.FragmentBase
import android.content.Context
import android.content.Intent
import java.security.InvalidParameterException

class RestoreFragment :
    FragmentBase<RestoreContract.View, RestoreContract.Presenter, RestoreBinding>(),
    RestoreContract.View {
    override val viewResourceId = R.layout.restore
    override lateinit var restore: RestoreViewModel
    override var restored: Restore? = null

    override fun createPresenter(): RestoreContract.Presenter {
        return RestorePresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both checks throw IllegalStateException, so a fragment built without arguments, or with
        // arguments lacking a Type, stops here.
        val arguments = arguments ?: throw IllegalStateException("arguments must be set.")
        val type = arguments.getSerializable(TYPE_KEY) as? Type ?: throw IllegalStateException("type must be set in arguments.")
        val screenView = when (type) {
            Type.WALK_THROUGH -> ScreenView(ResourceUtils.getString(R.string.ea_restore_walkthrough))
            Type.SIDE_MENU -> ScreenView(ResourceUtils.getString(R.string.ea_restore_migration))
        }
        this.setScreen(screenView)

        // On recreation, the saved model brings back what was typed so far, while a fresh start
        // begins with an empty code and PIN. The !! relies on onSaveInstanceState writing a model
        // under this key.
        this.restore = if (savedInstanceState != null && savedInstanceState.containsKey(RESTORE_KEY)) {
            savedInstanceState.getParcelable(RESTORE_KEY)!!
        } else RestoreViewModel("", "")

        // Kept across recreation so a finished restore still blocks the restore button afterwards.
        this.restored = if (savedInstanceState != null && savedInstanceState.containsKey(RESTORED_KEY)) {
            savedInstanceState.getParcelable(RESTORED_KEY)
        } else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The isInitialized check keeps this from throwing when the lateinit model has not been
        // assigned yet.
        if (this::restore.isInitialized) outState.putParcelable(RESTORE_KEY, restore)
        restored?.let { outState.putParcelable(RESTORED_KEY, it) }
        super.onSaveInstanceState(outState)
    }

    override fun setupViews() {
        binding.restore = restore
        binding.idEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The model always holds the field's current text. A null sequence leaves the
                // previous value in place.
                p0?.let { restore.code = p0.toString() }
            }
        })
        binding.pinEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {}
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                p0?.let { restore.pin = p0.toString() }
            }
        })
        ClickEventUtils.setViewOnClickListener(binding.recoverbtn) {
            // Clicks after a successful restore are ignored. Before the presenter is asked to
            // restore, showKeyboard(null) clears focus and hides the soft keyboard.
            if (restored == null) {
                showKeyboard(null)
                presenter.onClickRestore()
            }
        }
    }

    override fun showProgress(loading: Boolean) {
        // GONE, not INVISIBLE, so the progress views take no layout space when idle.
        val visibility = if (loading) View.VISIBLE else View.GONE
        binding.progress.visibility = visibility
        binding.progressBase.visibility = visibility
    }

    override fun showValidationError() {
        // The dialog text comes from the model's errorMessage. Pressing OK moves focus back to the
        // field that needs fixing.
        val dialog = AlertDialogFragment.newInstance(restore.errorMessage, getString(R.string.dialog_ok))
        dialog.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onNegativeButtonClick() {}
            override fun onPositiveButtonClick() {
                retryInput()
            }
        })
        // Not cancelable, so the only way out is OK, which always triggers retryInput.
        dialog.isCancelable = false
        dialog.show(childFragmentManager, null)
    }

    override fun showRestoreFailedError(message: String) {
        // A reply that arrives after the fragment has left its activity is only logged, since
        // childFragmentManager is unusable then.
        if (!isAdded) {
            MGReLogger.w("[showRestoreFailedError] fragment is not attached: $message")
            return
        }
        val dialog = AlertDialogFragment.newInstance(
            message,
            ResourceUtils.getString(R.string.dialog_ok)
        )
        dialog.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onNegativeButtonClick() {}
            override fun onPositiveButtonClick() {}
        })
        dialog.isCancelable = false
        dialog.show(childFragmentManager, null)
    }

    override fun showRestored() {
        if (!isAdded) {
            MGReLogger.w("[showRestored] fragment is not attached")
            return
        }
        // If a dialog under this tag is already showing, for example one restored with the
        // fragment, the call does nothing, so repeated calls still show a single dialog.
        if (childFragmentManager.findFragmentByTag(RESTORED_DIALOG_TAG) != null) return
        val dialog =
            AlertDialogFragment.newInstance(
                message = ResourceUtils.getString(R.string.restore_dialog_complete_message),
                positiveButtonLabel = ResourceUtils.getString(R.string.restore_dialog_ok),
                listener = object : AlertDialogFragment.DialogListener {
                    override fun onNegativeButtonClick() {}
                    override fun onPositiveButtonClick() {
                        // The caller receives RESULT_OK with an empty intent, then the activity
                        // closes.
                        requireActivity().setResult(Activity.RESULT_OK, Intent())
                        requireActivity().finish()
                    }
                }
            )
        dialog.isCancelable = false
        dialog.show(childFragmentManager, RESTORED_DIALOG_TAG)
    }

    private fun retryInput() {
        // An empty code focuses the ID field, and anything else focuses the PIN field. For
        // example, code "" focuses idEdit, while code "123" focuses pinEdit.
        val editView = if (restore.code.isEmpty() == true) binding.idEdit else binding.pinEdit
        editView.requestFocus()
        showKeyboard(editView)
    }

    /**
     * With a view, the soft keyboard is shown for it. With null, the fragment's root view loses
     * focus and the keyboard is hidden via its window token, which is skipped when the root view
     * or token is absent.
     */
    private fun showKeyboard(editView: View?) {
        val input = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (editView != null) {
            input.showSoftInput(editView, InputMethodManager.SHOW_IMPLICIT)
        } else {
            view?.apply {
                clearFocus()
                windowToken?.let { input.hideSoftInputFromWindow(it, 0) }
            }
        }
    }

    enum class Type {
        WALK_THROUGH, SIDE_MENU
    }

    companion object {
        private const val TYPE_KEY = "type"
        private const val RESTORE_KEY = "restore"
        private const val RESTORED_KEY = "restored"
        private const val RESTORED_DIALOG_TAG = "restored"

        /**
         * Only the type is put here; RestoreActivity adds its class and the title to this intent.
         */
        fun createIntent(type: Type): Intent {
            return Intent().apply { putExtra(TYPE_KEY, type) }
        }

        /**
         * Reads the type under the same "type" key that createIntent writes, and copies it into
         * the fragment's arguments. A missing or non-Type extra throws InvalidParameterException.
         */
        fun createFromIntent(intent: Intent): RestoreFragment {
            return intent.extras
                ?.getSerializable("type")
                ?.let { it as? Type }
                ?.let { type -> RestoreFragment().apply { arguments = Bundle().apply { putSerializable(TYPE_KEY, type) } } }
                ?: throw InvalidParameterException("type must be set in intent")
        }
    }
}
