/*
 * Base fragment that inflates the data-binding layout named by viewResourceId. By default it keeps
 * the binding across onDestroyView, so the next onCreateView reuses it, and isViewRestored reports
 * whether that happened. It also provides helpers to hide the keyboard, show a snackbar in the
 * activity's coordinator layout, and show a one-button alert dialog that does not stack copies
 * with the same tag.
 */
package jp.tallevel.core.ui.kotlin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.annotation.CallSuper
import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.snackbar.SnackbarManager

/**
 * ViewDataBinding を扱う Fragment の基底クラス
 */
@Keep
abstract class ViewDataBindingFragment<B : ViewDataBinding> : Fragment() {

    /**
     * Null until the first onCreateView. It is cleared only in onDestroyView when keepsBinding is
     * false, and binding throws NullPointerException while it is null.
     */
    private var _binding: B? = null

    /**
     * バインドされている場合に使用可能
     */
    val binding: B
        get() = this._binding!!

    /**
     * バインド済かどうか
     */
    @get:JvmName("isBindingProperty")
    protected val isBinding: Boolean get() = this._binding != null

    /**
     * The JvmName on the property getter avoids a JVM signature clash with this function of the
     * same name. The same applies to isViewRestored.
     */
    protected fun isBinding(): Boolean = isBinding

    /**
     * Throws if the binding's root is not attached to a parent.
     */
    protected val container: ViewGroup
        get() = binding.root.parent as ViewGroup

    /**
     * Viewが復元されたか (保持していた binding を再利用した場合 true)
     */
    @get:JvmName("isViewRestoredProperty")
    protected var isViewRestored: Boolean = false
        /**
         * Only onCreateView changes this value.
         */
        private set

    protected fun isViewRestored(): Boolean = isViewRestored

    /**
     * ViewをremoveするときにViewBindingを廃棄しない
     */
    protected var keepsBinding: Boolean = true

    @get:LayoutRes
    protected abstract val viewResourceId: Int

    /**
     * Returns false when the fragment has no context or no InputMethodManager is available.
     * Otherwise it returns the result of hideSoftInputFromWindow.
     */
    protected fun hideKeyboard(view: View): Boolean {
        return context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(view.windowToken, 0)
        } ?: false
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val restored = _binding != null
        if (!restored) {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            _binding = DataBindingUtil.inflate(inflater, viewResourceId, container, false)
        }

        // Updated on every onCreateView, so it always describes the most recent view creation.
        isViewRestored = restored

        return binding.root
    }

    /**
     * keepsBinding が false の場合のみ binding destroy
     */
    override fun onDestroyView() {
        // With the default keepsBinding of true, the binding and its view tree outlive the
        // fragment's view, ready for reuse.
        if (!keepsBinding) this._binding = null
        super.onDestroyView()
    }

    fun showSnackbar(message: String) {
        val activity = activity
        // The snackbar is shown only while the fragment is visible and attached to an activity.
        // Otherwise the message is dropped.
        if (this.isVisible && activity != null) {
            SnackbarManager.getInstance().show(
                activity.findViewById(R.id.coordinator_layout), message
            )
        }
    }


    /**
     * シンプルなダイアログの表示
     */
    fun showSimpleDialog(message: String, tag: String? = null) {
        val fragmentManager = this.activity?.supportFragmentManager
        if (!isAdded || fragmentManager == null) {
            MGReLogger.w("[showSimpleDialog] fragment is not attached: $message")
            return
        }

        // すでに表示されていたら何もしない
        if (tag != null) {
            // Only tagged dialogs are checked for duplicates. Calls with a null tag always show a
            // new dialog.
            if (fragmentManager.findFragmentByTag(tag) != null) return
        }

        val dialog = AlertDialogFragment.newInstance(message)
        dialog.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                // The positive button dismisses the dialog. The negative button does nothing.
                dialog.dismiss()
            }

            override fun onNegativeButtonClick() {
            }
        })
        dialog.isCancelable = true
        dialog.showDialog(fragmentManager, tag)
        // Flushes pending transactions right away, so a dialog added under this tag can already be
        // found by a repeat call made immediately afterwards.
        fragmentManager.executePendingTransactions()
    }
}
