/*
 * Shows a full-screen, non-cancelable maintenance notice with a scrollable message, tappable links
 * and an optional member barcode. The companion show() stores the message, which may be null, in
 * the arguments. onCreateDialog uses the bundled maintenance text when that message is null. Links
 * in the message reach the listener handed to the binding: web links open through MGReWebHandler,
 * and other schemes go through openUrlScheme. onDismiss re-shows the dialog with the same message.
 */
package jp.tallevel.app.ui.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentMaintenanceModelBinding
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.net.MGReWebHandler
import jp.tallevel.core.toolkit.net.replaceWithUserCode
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ClickEventUtils
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.ContentBindingAdapter
import jp.tallevel.core.ui.util.MGReViewUtils
import jp.tallevel.datamodel.extensions.isHttp
import jp.tallevel.membership.domain.model.LayoutType

/**
 * アプリにメインテナンスの状態の時、表示するDialog
 */
class MaintenanceDialog : DialogFragment() {

    private lateinit var binding: FragmentMaintenanceModelBinding
    /**
     * Null selects the default maintenance_message resource; the value is kept so onDismiss can
     * pass the same message back to show().
     */
    private var maintenanceMessage: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: return super.onCreateDialog(savedInstanceState)

        maintenanceMessage = arguments?.getString(MAINTENANCE_MESSAGE_KEY)

        binding = FragmentMaintenanceModelBinding.inflate(requireActivity().layoutInflater)
        val root = binding.root

        val message = maintenanceMessage ?: ResourceUtils.getString(R.string.maintenance_message)
        binding.messageValue = message
        binding.message.movementMethod = ScrollingMovementMethod()

        binding.listener = object : ContentBindingAdapter.RegexLinkTextListener {
            // Receives the tapped URL; any exception from parsing or opening it is logged as a
            // warning and swallowed, so the dialog stays as it is.
            override fun onClickUrl(url: String) {
                try {
                    val uri = Uri.parse(url)
                    // Links for which isHttp holds open as web pages; everything else is treated
                    // as an app URL scheme.
                    if (uri.isHttp) {
                        MGReWebHandler.openWebSite(requireContext(), uri)
                    } else {
                        openUrlScheme(uri)
                    }
                } catch (e: Exception) {
                    MGReLogger.w(e)
                }
            }
        }

        // Show barcode
        val membersCard = SharedPreferencesManager.instance.membersCard
        // Shown only when a member card and a stored image both exist, with a QR layout choosing
        // the QR view; only the image views are made visible here.
        if (membersCard != null) {
            binding.membersCard = membersCard
            val barcode = SharedPreferencesManager.instance.barcodeImage
            if (barcode != null) {
                if (membersCard.layoutType === LayoutType.QR) {
                    binding.qrBarcodeImage.visibility = View.VISIBLE
                    binding.qrBarcodeImage.setImageBitmap(barcode)
                } else {
                    binding.barcodeImage.visibility = View.VISIBLE
                    binding.barcodeImage.setImageBitmap(barcode)
                }
            }
        }

        // Set onClickListener to barcode
        ClickEventUtils.setViewOnClickListener(binding.barcodeArea) {
            toggleScreenBrightness()
        }

        // Create Dialog
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(root)
        dialog.window?.setBackgroundDrawableResource(R.color.maintenance_background_color)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val fragmentManager = parentFragmentManager ?: return
        // Re-showing on each dismissal keeps the notice up; show() returns early while a dialog
        // under the same tag is still live.
        show(fragmentManager, maintenanceMessage)
    }

    fun toggleScreenBrightness() {
        val windowAttributes: WindowManager.LayoutParams?
        if (dialog != null) {
            windowAttributes = dialog?.window?.attributes
            // 1f (full) goes back to BRIGHTNESS_OVERRIDE_NONE, which is -1f, so the system setting
            // applies; any other value becomes 1f. The attributes are written back so the window
            // applies the change.
            if (windowAttributes != null && windowAttributes.screenBrightness == 1f) {
                windowAttributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                dialog?.window?.attributes = windowAttributes
            } else {
                windowAttributes?.screenBrightness = 1f
                dialog?.window?.attributes = windowAttributes
            }
        }
    }

    fun openUrlScheme(url: Uri) {
        // The URI passes through replaceWithUserCode first, and resolveActivity checks that some
        // app handles ACTION_VIEW for the result.
        val uri = url.replaceWithUserCode()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            MGReViewUtils.startActivityForActionView(activity, uri)
        } else {
            // When no app can handle it, the failure is logged and a cannot-display toast is shown
            // instead of launching anything.
            MGReLogger.w(ActivityNotFoundException(intent.toString()))
            showToastMessage(ResourceUtils.getString(R.string.error_can_not_display))
        }
    }

    private fun showToastMessage(message: String) {
        // Does nothing once the fragment has no context.
        context?.let {
            Toast.makeText(it, ResourceUtils.getString(R.string.error_can_not_display), Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private const val MAINTENANCE_MESSAGE_KEY = "maintanace_message"
        private val TAG = MaintenanceDialog::class.java.name

        fun show(fragmentManager: FragmentManager, message: String?) {
            val dialogFragment = fragmentManager.findFragmentByTag(TAG) as? MaintenanceDialog
            // Skips creation while an instance under TAG still holds a dialog, so repeated calls
            // don't stack copies.
            if (dialogFragment?.dialog != null) {
                return
            }
            val maintenanceDialog = MaintenanceDialog()
            val arguments = Bundle()
            // A null message is stored as is and read back as null, which selects the default
            // text.
            arguments.putString(MAINTENANCE_MESSAGE_KEY, message)
            maintenanceDialog.arguments = arguments
            // Non-cancelable, so back presses and outside touches cannot dismiss it.
            maintenanceDialog.isCancelable = false
            maintenanceDialog.show(fragmentManager, TAG)
        }
    }
}
