/*
 * Full-screen progress dialog that the user can't cancel. The fragment builds a plain Dialog that
 * shows fragment_dialog_progress in a transparent window, so only the layout's own content is
 * visible.
 */
package jp.tallevel.core.ui.progress

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import jp.tallevel.core.R

/**
 * ProgressDialogFragment
 */
class ProgressDialogFragment : DialogFragment() {

    companion object {

        /**
         * newInstanceを返す。
         */
        fun newInstance(): ProgressDialogFragment {
            return ProgressDialogFragment()
        }
    }

    /**
     * 生成処理
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        // Back presses and outside taps don't close it, so the caller must dismiss the fragment
        // when the work ends.
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.fragment_dialog_progress)
        // The window is set up after setContentView. MATCH_PARENT stretches it beyond the usual
        // dialog size.
        if (dialog.window != null) {
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        }

        return dialog
    }
}
