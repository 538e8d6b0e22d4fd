/*
 * Shows a full-screen, non-cancelable dialog that blocks the app until it is updated. It displays
 * a message, an optional member barcode and a button that opens the store page. Callers use the
 * companion show(), which puts the ForceUpdate into the arguments. onCreateDialog reads it back
 * and builds a title-less dialog that fills the window. onDismiss calls show() again with the same
 * ForceUpdate, so the screen returns whenever it is dismissed.
 */
package jp.tallevel.app.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentUpdateModelBinding
import jp.tallevel.core.toolkit.str.ClickEventUtils
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.ui.util.MGReViewUtils
import jp.tallevel.datamodel.ForceUpdate
import jp.tallevel.membership.domain.model.LayoutType

/**
 * アプリの強制アップデート（アプリを開くことが出来ない）時に表示するDialog
 */
class ForceUpdateDialog : DialogFragment() {

    private lateinit var binding: FragmentUpdateModelBinding
    /**
     * Set from the arguments in onCreateDialog, and read again by the close button and by
     * onDismiss to rebuild the dialog.
     */
    private lateinit var forceUpdate: ForceUpdate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an attached activity the default dialog is returned and none of the setup below
        // runs.
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)
        val force = arguments?.getParcelable<ForceUpdate>(FORCE_UPDATE_KEY)
        // Throws IllegalStateException when the argument is missing; show() always puts it.
        checkNotNull(force) { "$FORCE_UPDATE_KEY must be set in arguments." }
        forceUpdate = force

        // Binding
        binding = FragmentUpdateModelBinding.inflate(requireActivity().layoutInflater)
        val root = binding.root

        // Set value
        val updateMessage = forceUpdate.updateMessage
            ?: ResourceUtils.getString(R.string.force_update_message)
        // A null updateMessage falls back to the bundled force_update_message string, and the
        // scrolling movement lets a long text scroll inside the view.
        binding.message.text = updateMessage
        binding.message.movementMethod = ScrollingMovementMethod()

        // Show barcode
        val membersCard = SharedPreferencesManager.instance.membersCard
        // The barcode appears only when a member card and a stored image both exist; a QR layout
        // uses the QR image and margin, and every other layout uses the linear barcode views.
        if (membersCard != null) {
            binding.membersCard = membersCard
            val barcode = SharedPreferencesManager.instance.barcodeImage
            if (barcode != null) {
                if (membersCard.layoutType === LayoutType.QR) {
                    binding.qrBarcodeImage.visibility = View.VISIBLE
                    binding.qrMargin.visibility = View.VISIBLE
                    binding.qrBarcodeImage.setImageBitmap(barcode)
                } else {
                    binding.barcodeImage.visibility = View.VISIBLE
                    binding.barcodeMargin.visibility = View.VISIBLE
                    binding.barcodeImage.setImageBitmap(barcode)
                }
            }
        }

        // Set onClickListener to barcode
        ClickEventUtils.setViewOnClickListener(binding.barcodeArea) {
            toggleScreenBrightness()
        }

        // Set onClickListener
        ClickEventUtils.setViewOnClickListener(binding.closeBtn) {
            // The button opens the store URL and does not dismiss the dialog; with no URL the tap
            // does nothing.
            val androidStoreUrl = forceUpdate.androidStoreUrl ?: return@setViewOnClickListener
            MGReViewUtils.startActivityForActionView(this@ForceUpdateDialog.activity, androidStoreUrl)
        }

        // Create Dialog
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.window?.setBackgroundDrawableResource(R.color.force_update_background_color)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Re-showing on every dismissal keeps the update screen in front; show() returns early
        // while a dialog under the same tag is still live.
        val fragmentManager = parentFragmentManager ?: return
        show(fragmentManager, forceUpdate)
    }

    fun toggleScreenBrightness() {
        val windowAttributes: WindowManager.LayoutParams?
        if (dialog != null) {
            windowAttributes = dialog?.window?.attributes
            // Exactly 1f (full) goes back to BRIGHTNESS_OVERRIDE_NONE, which is -1f and lets the
            // system setting apply; any other value, such as the default -1f, becomes 1f. The
            // attributes are then written back so the window applies the change.
            if (windowAttributes != null && windowAttributes.screenBrightness == 1f) {
                windowAttributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                dialog?.window?.attributes = windowAttributes
            } else {
                windowAttributes?.screenBrightness = 1f
                dialog?.window?.attributes = windowAttributes
            }
        }
    }

    companion object {
        private const val FORCE_UPDATE_KEY = "force_update"
        private val TAG = ForceUpdateDialog::class.java.name

        fun show(fragmentManager: FragmentManager, forceUpdate: ForceUpdate) {
            // Skips creation while an instance under TAG still holds a dialog, so repeated calls
            // and the onDismiss re-show don't stack copies.
            val dialogFragment = fragmentManager.findFragmentByTag(TAG) as? ForceUpdateDialog
            if (dialogFragment?.dialog != null) {
                return
            }
            val updateDialog = ForceUpdateDialog()
            val arguments = Bundle()
            arguments.putParcelable(FORCE_UPDATE_KEY, forceUpdate)
            updateDialog.arguments = arguments
            updateDialog.isCancelable = false
            updateDialog.show(fragmentManager, TAG)
        }
    }
}
