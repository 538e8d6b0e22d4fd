/*
 * Shows the user's stored code and PIN during the walk-through and lets the user share them. Page
 * start goes through ConfirmCodePinPresenter back to showCodePin, which builds the
 * CodePinViewModel from shared preferences and binds it. The share button goes through the
 * presenter to shareInformation, which sends an analytics event and then opens a text chooser. OK
 * finishes the page through the coordinator.
 */
package jp.tallevel.walkthrough.kotlin.ui.confirm

import android.os.Bundle
import androidx.core.app.ShareCompat
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.R
import jp.tallevel.app.databinding.FragmentIdPinBinding
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.membership.domain.model.CodePinViewModel
import jp.tallevel.walkthrough.kotlin.domain.model.ConfirmCodePinPageConfig
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughFragmentBase

/**
 * Use the [ConfirmCodePinFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
internal class ConfirmCodePinFragment :
  WalkThroughFragmentBase<ConfirmCodePinContract.View, ConfirmCodePinContract.Presenter, FragmentIdPinBinding>(), ConfirmCodePinContract.View {

  companion object {
    private const val CONFIG_KEY = "key_config"

    fun newInstance(confirmCodePinPageConfig: ConfirmCodePinPageConfig): ConfirmCodePinFragment {
      val fragment = ConfirmCodePinFragment()
      val bundle = Bundle()
      bundle.putParcelable(CONFIG_KEY, confirmCodePinPageConfig)
      fragment.arguments = bundle
      return fragment
    }
  }

  /**
   * Lazily read once. Throws IllegalStateException when the arguments or the config under
   * CONFIG_KEY are absent.
   */
  private val config: ConfirmCodePinPageConfig by lazy {
    val arguments = this.arguments ?: throw IllegalStateException("bundle must be set")
    arguments.getParcelable(CONFIG_KEY) ?: throw IllegalStateException("config must be set")
  }

  override val viewResourceId = R.layout.fragment_id_pin

  /**
   * Assigned only in showCodePin. shareInformation reads it, so the page must have started before
   * sharing.
   */
  private lateinit var codePin: CodePinViewModel


  override fun onPageStart() {
    presenter.onPageStart()
    val screenView: ScreenView = config.page.screenView ?: return
    setScreen(screenView)
  }

  override fun onNextPage() = presenter.onClickOk()


  override fun createPresenter(): ConfirmCodePinContract.Presenter {
    return ConfirmCodePinPresenter(this)
  }

  override fun showCodePin() {
    // A missing stored code or PIN becomes an empty string, so the view model is always built.
    codePin = CodePinViewModel(SharedPreferencesManager.getInstance().getUserCode() ?: "",
      SharedPreferencesManager.getInstance().getUserPin() ?: "")
    binding.codePin = codePin
  }

  override fun shareInformation() {
    // The analytics event is sent before the chooser opens, whether or not the user completes the
    // share.
    val event = Event(
      ResourceUtils.getString(R.string.ea_restore_display_id_pin_copy_category),
      ResourceUtils.getString(R.string.ea_restore_display_id_pin_copy_action),
      ResourceUtils.getString(R.string.ea_walkthrough_05)
    )
    sendEvent(event)

    // requireActivity throws when the fragment is not attached. The shared text is the view
    // model's description, sent as plain text.
    val builder = ShareCompat.IntentBuilder.from(requireActivity())
    builder.setText(codePin.description)
    builder.setType("text/plain")
    builder.startChooser()
  }

  override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The title comes from the config, so the arguments must be present before the view is
    // created.
    binding.toolbar.title = config.page.title
    binding.sendbtn.setOnClickListener { presenter.onClickShare() }
  }
}
