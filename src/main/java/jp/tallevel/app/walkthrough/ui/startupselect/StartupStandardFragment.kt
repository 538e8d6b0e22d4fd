/*
 * Hosts the standard startup-select walkthrough page as the View side of the contract. It reads
 * its page config from the arguments that newInstance sets. Button clicks and the walkthrough's
 * next-page signal go to a StartupStandardPresenter. Navigation requests come back through the
 * move methods.
 */
package jp.tallevel.app.walkthrough.ui.startupselect

import android.net.Uri
import android.os.Bundle
import android.view.View

import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.R
import jp.tallevel.app.databinding.FragmentStartupStandardCustomBinding
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.util.setOnDebounceClickListener
import jp.tallevel.walkthrough.kotlin.domain.model.StartupStandardPageConfig
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughCoordinator
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughFragmentBase
import jp.tallevel.webview.ui.MGReWebViewActivity

class StartupStandardFragment : WalkThroughFragmentBase<StartupStandardContract.View,
        StartupStandardContract.Presenter,
        FragmentStartupStandardCustomBinding>(),
        StartupStandardContract.View {

    companion object {
        private const val CONFIG_KEY = "key_config"

        /**
         * This is the expected way to create the fragment, because the lazy config property
         * requires a value stored under CONFIG_KEY.
         */
        fun newInstance(startupStandardPageConfig: StartupStandardPageConfig) =
                StartupStandardFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(CONFIG_KEY, startupStandardPageConfig)
                    }
                }
    }

    /**
     * Resolved on first access, not at construction. It throws IllegalStateException when the
     * arguments are absent or lack a config.
     */
    private val config: StartupStandardPageConfig by lazy {
        arguments?.let {
            it.getParcelable<StartupStandardPageConfig>(CONFIG_KEY)
                    ?: throw IllegalStateException("config must be set")
        } ?: throw IllegalStateException("bundle must be set")
    }

    override val viewResourceId: Int = R.layout.fragment_startup_standard_custom

    /**
     * The walkthrough's advance gesture is treated exactly like tapping the start button.
     */
    override fun onNextPage() {
        presenter.onClickStart()
    }

    override fun onPageStart() {
        presenter.onPageStart()
        // Screen tracking is set only when the page config carries a screen view.
        config.page.screenView?.let {
            setScreen(it)
        }
    }

    override fun createPresenter(): StartupStandardContract.Presenter {
        return StartupStandardPresenter(this)
    }

    /**
     * Prefers the hosting coordinator's login flow. It falls back to the app's account connection
     * intent when the activity is not a WalkThroughCoordinator or the call yields null.
     */
    override fun moveToLoginPage() {
        (activity as? WalkThroughCoordinator)?.launchLogin() ?: run {
            startActivity(MGReBaseApplication.getInstance().activityLocator.accountConnectionIntent)
        }
    }

    override fun moveToRegisterPage() {
        val registerUrl = Uri.parse(getString(R.string.registration_url))
        startActivity(MGReWebViewActivity.createIntent(registerUrl))
    }

    override fun moveToCardAuthenticationPage() {
        val cardAuthenticationUrl = Uri.parse(getString(R.string.card_authentication_url))
        startActivity(MGReWebViewActivity.createIntent(cardAuthenticationUrl))
    }

    /**
     * The terms URL comes from the config rather than a string resource, and a tracking screen
     * view is passed along.
     */
    override fun moveToTermPage() {
        startActivity(MGReWebViewActivity.createIntent(
                config.termsUri,
                ScreenView(ResourceUtils.getString(R.string.ea_walkthrough_service_terms))))
    }

    /**
     * Does nothing when no coordinator is attached.
     */
    override fun moveToMain() {
        coordinator?.onPageFinished()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setTitle(ResourceUtils.getString(R.string.startup_select_standard_title_toolbar))
        binding.loginButton.setOnDebounceClickListener { presenter.onClickLogin() }
        binding.registerButton.setOnDebounceClickListener { presenter.onClickRegister() }
        binding.cardAuthenticationButton.setOnDebounceClickListener { presenter.onClickCardAuthentication() }
        binding.termText.setOnDebounceClickListener { presenter.onClickTerm() }
        binding.startButton.setOnDebounceClickListener { presenter.onClickStart() }
    }
}
