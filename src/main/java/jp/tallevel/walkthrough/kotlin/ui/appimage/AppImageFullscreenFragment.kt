/*
 * Shows a fullscreen image page of the walk-through from a parcelable config carried in the
 * fragment arguments. It shares the image contract and the AppImagePresenter with the
 * non-fullscreen page, so page start and next behave the same. The config is read lazily on view
 * binding or page start.
 */
package jp.tallevel.walkthrough.kotlin.ui.appimage

import android.os.Bundle
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.R
import jp.tallevel.app.databinding.FragmentAppImageFullscreenBinding
import jp.tallevel.walkthrough.kotlin.domain.model.AppImageFullscreenPageConfig
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughFragmentBase

internal class AppImageFullscreenFragment : WalkThroughFragmentBase<AppImageContract.View, AppImageContract.Presenter, FragmentAppImageFullscreenBinding>(), AppImageContract.View {

  companion object {
    private const val CONFIG_KEY = "config"

    fun newInstance(appImageFullscreenPageConfig: AppImageFullscreenPageConfig): AppImageFullscreenFragment {
      val fragment = AppImageFullscreenFragment()
      fragment.arguments = createBundle(appImageFullscreenPageConfig)
      return fragment
    }

    /**
     * Public so callers can build the same arguments without creating the fragment. The key must
     * match the one config reads.
     */
    fun createBundle(appImageFullscreenPageConfig: AppImageFullscreenPageConfig): Bundle {
      return Bundle().apply {
        putParcelable(CONFIG_KEY, appImageFullscreenPageConfig)
      }
    }
  }

  /**
   * Evaluated once on first access. Throws IllegalStateException when the arguments are missing or
   * hold no config under CONFIG_KEY.
   */
  private val config: AppImageFullscreenPageConfig by lazy {
    val arguments = this.arguments ?: throw IllegalStateException("bundle must be set")
    arguments.getParcelable(CONFIG_KEY) ?: throw IllegalStateException("config must be set")
  }

  override val viewResourceId = R.layout.fragment_app_image_fullscreen

  override fun onPageStart() {
    presenter.onPageStart()
    // The presenter is notified even when the page has no screenView. Only setScreen is skipped.
    val screenView: ScreenView = config.page.screenView ?: return
    setScreen(screenView)
  }

  override fun onNextPage() = presenter.onClickNext()


  override fun createPresenter(): AppImageContract.Presenter {
    return AppImagePresenter(this)
  }

  override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This is the first read of config in the view lifecycle, so missing arguments fail here.
    setupViews()
  }

  private fun setupViews() {
    binding.page = config.page
  }
}
