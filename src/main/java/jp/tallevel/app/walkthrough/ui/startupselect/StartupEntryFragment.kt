/*
 * Shows the Entry flow's start page and forwards its taps to StartupEntryPresenter, which
 * authenticates and then asks this fragment to navigate. The page config travels through the
 * fragment arguments: newInstance stores it, and a lazy property reads it back on first use. The
 * terms link opens a web view activity with the config's URI, and finishing hands control back to
 * the walkthrough coordinator.
 */
package jp.tallevel.app.walkthrough.ui.startupselect

import android.os.Bundle
import androidx.annotation.LayoutRes
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.R
import jp.tallevel.app.databinding.FragmentStartupEntryBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.util.setOnDebounceClickListener
import jp.tallevel.walkthrough.kotlin.domain.model.StartupEntryPageConfig
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughFragmentBase
import jp.tallevel.webview.ui.MGReWebViewActivity

/**
 * 初回起動用ページ(Entry Flow)
 *
 */
class StartupEntryFragment : WalkThroughFragmentBase<StartupEntryContract.View, StartupEntryContract.Presenter, FragmentStartupEntryBinding>(), StartupEntryContract.View {
    @LayoutRes
    override val viewResourceId: Int = R.layout.fragment_startup_entry

    /**
     * 設定情報
     */
    private val config: StartupEntryPageConfig by lazy {
        // Reading config before arguments are set, for example when the fragment was not built
        // through newInstance, throws IllegalStateException.
        val bundle = arguments ?: throw IllegalStateException("bundle must be set")
        bundle.getParcelable(CONFIG_KEY) ?: throw IllegalStateException("config must be set")
    }

    /**
     * 次ページへの遷移
     */
    override fun onNextPage() {
        // Going to the next page runs the same authenticate path as the start button instead of
        // advancing directly.
        presenter.onClickStart()
    }

    override fun onPageStart() {
        // The presenter's onPageStart is empty; the analytics screen is sent only when the
        // config's page has a non-null screenView.
        presenter.onPageStart()

        // Event Analytics
        config.page.screenView?.let { setScreen(it) }
    }

    // Presenter を生成
    override fun createPresenter(): StartupEntryContract.Presenter = StartupEntryPresenter(this)

    /**
     * 利用規約画面への遷移
     */
    override fun moveToTermPage() {
        // The terms page gets its own ScreenView, separate from the one the page config carries.
        startActivity(MGReWebViewActivity.createIntent(config.termsUri,
            ScreenView(ResourceUtils.getString(R.string.ea_walkthrough_service_terms))))
    }

    /**
     *  メイン画面への遷移
     */
    override fun moveToMain() {
        // When no coordinator is attached, this call does nothing and the page stays shown.
        coordinator?.onPageFinished()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = ResourceUtils.getString(R.string.walkthrough_title_entry_start)

        // Both the terms text and the start button go through the presenter instead of navigating
        // directly.
        binding.termText.setOnDebounceClickListener {
            presenter.onClickTerm()
        }

        binding.startUsingButton.setOnDebounceClickListener {
            presenter.onClickStart()
        }
    }

    companion object {
        private const val CONFIG_KEY = "key_config"

        /**
         * create new instance
         */
        fun newInstance(startupEntryPageConfig: StartupEntryPageConfig): StartupEntryFragment {
            return StartupEntryFragment().also {
                val bundle = Bundle()
                // The config has to be Parcelable to be stored here, and the key must match the
                // one the lazy config property reads.
                bundle.putParcelable(CONFIG_KEY, startupEntryPageConfig)
                it.arguments = bundle
            }
        }
    }
}
