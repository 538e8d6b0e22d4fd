/*
 * Walkthrough page offering two paths: start using the app through the presenter, or take an
 * account path that depends on the authentication type. The type is read from AuthenticationType
 * on each use and checked in this order: auto-code, then provisional-regular, then everything
 * else. That order applies both to the button labels and to the second button's action. Progress
 * is reported through the coordinator: moveToMain marks the page finished, a restore returning
 * RESULT_OK ends the walkthrough, and the remaining path asks it to launch login.
 */
package jp.tallevel.walkthrough.kotlin.ui.startupselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import jp.tallevel.app.R
import jp.tallevel.app.databinding.FragmentStartupSelectBinding
import jp.tallevel.app.domain.model.AuthenticationType
import jp.tallevel.app.ui.membership.restore.RestoreActivity
import jp.tallevel.app.walkthrough.ui.startupselect.StartupEntryContract
import jp.tallevel.app.walkthrough.ui.startupselect.StartupEntryPresenter
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.util.setOnDebounceClickListener
import jp.tallevel.walkthrough.kotlin.domain.model.StartupSelectPageConfig
import jp.tallevel.walkthrough.kotlin.domain.model.StartupSelectView
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughFragmentBase

/**
 * スタートアップ選択ページ: 「はじめる」で会員登録して次へ、もう一つのボタンは会員方式に応じて
 * ログイン・本会員登録・引き継ぎ(リストア)へ進む。
 */
class StartupSelectFragment :
  WalkThroughFragmentBase<StartupEntryContract.View, StartupEntryContract.Presenter, FragmentStartupSelectBinding>(),
  StartupEntryContract.View {

  companion object {
    private const val CONFIG_KEY = "config"

    fun newInstance(startupSelectPageConfig: StartupSelectPageConfig): StartupSelectFragment {
      return StartupSelectFragment().apply {
        arguments = Bundle().apply { putParcelable(CONFIG_KEY, startupSelectPageConfig) }
      }
    }
  }

  /**
   * Built on first use from the arguments set by newInstance; it throws IllegalStateException if
   * the fragment was created without them.
   */
  private val config: StartupSelectPageConfig by lazy {
    val arguments = this.arguments ?: throw IllegalStateException("bundle must be set")
    arguments.getParcelable(CONFIG_KEY) ?: throw IllegalStateException("config must be set")
  }

  private val authenticationType get() = AuthenticationType.authenticationType

  override val viewResourceId = R.layout.fragment_startup_select

  override fun onPageStart() {
    presenter.onPageStart()
    config.page.screenView?.let { setScreen(it) }
  }

  /**
   * Advancing the pager does the same as tapping the start button.
   */
  override fun onNextPage() = presenter.onClickStart()

  override fun createPresenter(): StartupEntryContract.Presenter = StartupEntryPresenter(this)

  override fun moveToTermPage() {
  }

  override fun moveToMain() {
    coordinator?.onPageFinished()
  }

  override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Branch order matters: if a type reports both auto-code and provisional-regular, the
    // auto-code labels win, matching the order in onClickRestore.
    val labels = when {
      authenticationType.isAutoCode -> StartupSelectView.getForAutoId()
      authenticationType.isProvisionalRegular -> StartupSelectView.getForAllowProvisional()
      else -> StartupSelectView.getForLogin()
    }
    binding.text1.text = labels.text1
    binding.startUsingButton.text = labels.startUsingButtonLabel
    binding.text2.text = labels.text2
    binding.restoreButton.text = labels.restoreButtonLabel
    binding.startUsingButton.setOnDebounceClickListener { presenter.onClickStart() }
    binding.restoreButton.setOnDebounceClickListener { onClickRestore() }
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A restored account ends the walkthrough.
    if (requestCode == RestoreActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      coordinator?.onFinish()
    }
  }

  private fun onClickRestore() {
    when {
      // Only this branch starts an activity for a result, so only a restore can end the
      // walkthrough through onActivityResult. Sign-up is started plainly, and a null sign-up
      // intent starts nothing.
      authenticationType.isAutoCode ->
        @Suppress("DEPRECATION")
        startActivityForResult(RestoreActivity.createIntentForWalkThrough(), RestoreActivity.REQUEST_CODE)
      authenticationType.isProvisionalRegular ->
        MGReBaseApplication.instance.activityLocator.getSignUpIntent(getString(R.string.registration_title))
          ?.let { startActivity(it) }
      else -> coordinator?.launchLogin()
    }
  }
}
