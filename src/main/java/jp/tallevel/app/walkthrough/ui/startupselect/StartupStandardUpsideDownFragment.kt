/*
 * Shows the standard startup page as a walkthrough page whose layout puts the start button above
 * the others, and serves as the view for StartupStandardPresenter. Button taps are debounced and
 * forwarded to the presenter, which calls back into the move methods here. Login goes through the
 * hosting WalkThroughCoordinator activity. Registration and card authentication open fixed URLs
 * from string resources in the web view activity, and the terms page opens the page config's terms
 * URI. The page config arrives as a parcelable argument set by newInstance and is read lazily.
 */
package jp.tallevel.app.walkthrough.ui.startupselect

import android.net.Uri
import android.os.Bundle
import android.view.View

import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.R
import jp.tallevel.app.databinding.FragmentStartupStandardUpsideDownBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.util.setOnDebounceClickListener
import jp.tallevel.walkthrough.kotlin.domain.model.StartupStandardPageConfig
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughCoordinator
import jp.tallevel.walkthrough.kotlin.ui.WalkThroughFragmentBase
import jp.tallevel.webview.ui.MGReWebViewActivity

/**
 * StartupStandardFragment with the start button on top and the login / register / card
 * authentication buttons below it (StartupStandardPageConfig.upsideDown).
 */
class StartupStandardUpsideDownFragment : WalkThroughFragmentBase<StartupStandardContract.View,
        StartupStandardContract.Presenter,
        FragmentStartupStandardUpsideDownBinding>(),
        StartupStandardContract.View {

    companion object {
        private const val CONFIG_KEY = "key_config"

        fun newInstance(startupStandardPageConfig: StartupStandardPageConfig) =
                StartupStandardUpsideDownFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(CONFIG_KEY, startupStandardPageConfig)
                    }
                }
    }

    /**
     * Throws when the fragment was built without newInstance, because both the bundle and the
     * config inside it are required. It is first read in onPageStart or moveToTermPage.
     */
    private val config: StartupStandardPageConfig by lazy {
        arguments?.let {
            it.getParcelable<StartupStandardPageConfig>(CONFIG_KEY)
                    ?: throw IllegalStateException("config must be set")
        } ?: throw IllegalStateException("bundle must be set")
    }

    override val viewResourceId: Int = R.layout.fragment_startup_standard_upside_down

    /**
     * Advancing the walkthrough counts as tapping start, so it runs the same authentication.
     */
    override fun onNextPage() {
        presenter.onClickStart()
    }

    /**
     * A screen view is reported only when the page config has one.
     */
    override fun onPageStart() {
        presenter.onPageStart()
        config.page.screenView?.let {
            setScreen(it)
        }
    }

    override fun createPresenter(): StartupStandardContract.Presenter {
        return StartupStandardPresenter(this)
    }

    /**
     * Does nothing when the hosting activity is not a WalkThroughCoordinator.
     */
    override fun moveToLoginPage() {
        (activity as? WalkThroughCoordinator)?.launchLogin()
    }

    override fun moveToRegisterPage() {
        startActivity(MGReWebViewActivity.createIntent(Uri.parse(getString(R.string.registration_url))))
    }

    override fun moveToCardAuthenticationPage() {
        startActivity(MGReWebViewActivity.createIntent(Uri.parse(getString(R.string.card_authentication_url))))
    }

    override fun moveToTermPage() {
        startActivity(MGReWebViewActivity.createIntent(
                config.termsUri,
                ScreenView(ResourceUtils.getString(R.string.ea_walkthrough_service_terms))))
    }

    /**
     * Finishing this page lets the coordinator move on. Nothing happens when there is no
     * coordinator.
     */
    override fun moveToMain() {
        coordinator?.onPageFinished()
    }

    /**
     * Every button goes through the presenter rather than calling the move methods directly, so
     * the presenter decides what each tap does.
     */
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
