/*
 * Walkthrough page that shows the terms document in a WebView and advances through the same
 * presenter used by the app image pages. The terms URI comes from the TermsPageConfig passed to
 * newInstance. The page's screen view, if any, is recorded each time the page starts.
 */
package jp.tallevel.walkthrough.kotlin.ui.terms

import android.os.Bundle
import jp.tallevel.app.R
import jp.tallevel.app.databinding.FragmentTermsBinding
import jp.tallevel.walkthrough.kotlin.domain.model.TermsPageConfig
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughFragmentBase
import jp.tallevel.walkthrough.kotlin.ui.appimage.AppImageContract
import jp.tallevel.walkthrough.kotlin.ui.appimage.AppImagePresenter

/**
 * 利用規約ページ: 規約を表示し、次へで同意して次のページへ進む。
 * Advancing needs nothing but the coordinator, so it shares the image pages' presenter.
 */
class TermsFragment : WalkThroughFragmentBase<AppImageContract.View, AppImageContract.Presenter, FragmentTermsBinding>(),
  AppImageContract.View {

  companion object {
    private const val CONFIG_KEY = "config"

    fun newInstance(termsPageConfig: TermsPageConfig): TermsFragment {
      return TermsFragment().apply {
        arguments = Bundle().apply { putParcelable(CONFIG_KEY, termsPageConfig) }
      }
    }
  }

  /**
   * Resolved lazily, so a missing Bundle or config throws only when the page first starts or its
   * view is created.
   */
  private val config: TermsPageConfig by lazy {
    val arguments = this.arguments ?: throw IllegalStateException("bundle must be set")
    arguments.getParcelable(CONFIG_KEY) ?: throw IllegalStateException("config must be set")
  }

  override val viewResourceId = R.layout.fragment_terms

  override fun onPageStart() {
    presenter.onPageStart()
    config.page.screenView?.let { setScreen(it) }
  }

  override fun onNextPage() = presenter.onClickNext()

  override fun createPresenter(): AppImageContract.Presenter = AppImagePresenter(this)

  override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Runs each time the view is created, so a recreated view loads the terms again from the
    // start.
    binding.webView.loadUrl(config.termsUri.toString())
  }
}
