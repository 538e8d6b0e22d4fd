/*
 * Shows the stored member code and PIN, and shares their text through the system share sheet. The
 * fragment creates a CodePinPresenter. Once the view exists it calls the presenter, which sets
 * codePin and then calls back setupViews to bind it. A tap on the send button logs an analytics
 * event and goes through the presenter to copyCodePin.
 */
package jp.tallevel.membership.ui.codepin

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.databinding.CodePinBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.membership.domain.model.CodePinViewModel

class CodePinFragment : FragmentBase<CodePinContract.View, CodePinContract.Presenter, CodePinBinding>(), CodePinContract.View {

    /**
     * Lateinit: reading it before the presenter assigns it in onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var codePin: CodePinViewModel
    override val viewResourceId: Int = R.layout.code_pin

    init {
        // Registers the analytics screen name when the fragment is constructed, before any view
        // exists.
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_restore_display)))
    }

    override fun createPresenter(): CodePinContract.Presenter {
        return CodePinPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the binding exists when the presenter calls back setupViews.
        this.presenter.onViewCreated()
    }

    override fun setupViews() {
        binding.codePin = this.codePin

        binding.sendbtn.setOnClickListener {

            // The event is sent before the presenter call, so it is logged even if sharing later
            // fails.
            sendEvent(
                Event(
                    ResourceUtils.getString(R.string.ea_restore_display_id_pin_copy_category),
                    ResourceUtils.getString(R.string.ea_restore_display_id_pin_copy_action),
                    ResourceUtils.getString(R.string.ea_restore_display)
                )
            )

            this.presenter.onClickCopy()
        }
    }

    override fun copyCodePin() {

        // Builds an ACTION_SEND text intent whose body is the model's description, letting the
        // user pick any app that accepts plain text.
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, codePin.description)
        try {
            startActivity(intent)
        } catch (activityErr: ActivityNotFoundException) {
            // Thrown when no installed app handles the share intent; the user sees an alert
            // instead of a crash.
            showAlert(ResourceUtils.getString(R.string.restore_dialog_nothing_app))
        }
    }
}
