/*
 * Shows one image page of the walk-through from a parcelable config passed in the fragment
 * arguments. newInstance stores the config under CONFIG_KEY, and the lazy config reads it back
 * when the view is bound or the page starts. Page start and next are forwarded to an
 * AppImagePresenter.
 */
package jp.tallevel.walkthrough.kotlin.ui.appimage

import android.os.Bundle
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.R
import jp.tallevel.app.databinding.FragmentAppImageBinding
import jp.tallevel.walkthrough.kotlin.domain.model.AppImagePageConfig
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughFragmentBase

internal class AppImageFragment : WalkThroughFragmentBase<AppImageContract.View, AppImageContract.Presenter, FragmentAppImageBinding>(), AppImageContract.View {

  companion object {
    private const val CONFIG_KEY = "config"

    fun newInstance(appImagePageConfig: AppImagePageConfig): AppImageFragment {
      val fragment = AppImageFragment()
      val bundle = Bundle()
      bundle.putParcelable(CONFIG_KEY, appImagePageConfig)
      fragment.arguments = bundle
      return fragment
    }
  }

  /**
   * Read on first access and then kept. Throws IllegalStateException when the fragment has no
   * arguments or they lack the config, as when it was created without newInstance.
   */
  private val config: AppImagePageConfig by lazy {
    val arguments = this.arguments ?: throw IllegalStateException("bundle must be set")
    arguments.getParcelable(CONFIG_KEY) ?: throw IllegalStateException("config must be set")
  }

  override val viewResourceId = R.layout.fragment_app_image

  override fun onPageStart() {
    presenter.onPageStart()
    // The presenter is notified first, and screen tracking is skipped when the page has no
    // screenView.
    val screenView: ScreenView = config.page.screenView ?: return
    setScreen(screenView)
  }

  override fun onNextPage() = presenter.onClickNext()


  override fun createPresenter(): AppImageContract.Presenter {
    return AppImagePresenter(this)
  }

  override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // setupViews reads config, so the arguments must be set before the view is created.
    setupViews()
  }

  private fun setupViews() {
    binding.page = config.page
  }
}
