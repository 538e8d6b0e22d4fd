/*
 * Shows the classic login screen. Button taps go to the presenter, and the presenter calls back
 * the view methods that navigate, show progress, fill the fields and log analytics events. The
 * authentication state read when the fragment is built decides whether the sign-up and guest
 * buttons show and what moveToMain does.
 */
package jp.tallevel.app.account.connection

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.MyApplication
import jp.tallevel.app.R
import jp.tallevel.app.databinding.AccountConnectionBinding
import jp.tallevel.app.domain.model.MGReEcType
import jp.tallevel.app.domain.model.MGRePlanType
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.CommonViewFeatureInterface
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.face.FaceUtils
import jp.tallevel.util.setOnDebounceClickListener
import jp.tallevel.webview.ui.MGReWebViewActivity

@Deprecated(message = "Use AccountConnectionStandardFragment or AccountConnectionEnterpriseFragment")
class AccountConnectionFragment: FragmentBase<AccountConnectionContract.View, AccountConnectionContract.Presenter, AccountConnectionBinding>(), AccountConnectionContract.View {

    override val viewResourceId = R.layout.account_connection

    /**
     * Read once when the instance is constructed, not on each view creation, so a login made while
     * this fragment is alive does not change the later visibility or navigation choices.
     */
    private val isAuthenticated: Boolean = AccountManager.isAuthorized()

    init {
        // The screen is set in init, so it is in place before any lifecycle callback runs.
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_membership_account_connection)))
    }

    override fun createPresenter(): AccountConnectionContract.Presenter {
        return AccountConnectionPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun setupViews() {
        // Every tap handler hides the keyboard before it calls the presenter. The field texts are
        // read at tap time, and an empty field is passed as an empty string.
        binding.registerButton.setOnDebounceClickListener {
            hideKeyboard(binding.mainLayout)
            presenter.register(
                binding.idEditText.text.toString(),
                binding.passwordEditText.text.toString()
            )
        }

        binding.passwordRemainder.setOnDebounceClickListener {
            hideKeyboard(binding.mainLayout)
            presenter.passwordRemainder()
        }

        if (FaceUtils.useFace) {
            binding.newAccount.visibility = View.GONE
        }

        // Hidden only when the user is already authenticated and the EC type is FsCp. For example,
        // an unauthenticated FsCp user still sees the sign-up link.
        binding.newAccount.visibility = if (isAuthenticated && MGReEcType.getEcType() == MGReEcType.FsCp) View.GONE else View.VISIBLE
        binding.newAccount.setOnDebounceClickListener {
            hideKeyboard(binding.mainLayout)
            presenter.newAccount()
        }

        binding.guestStart.visibility = if (isShowGuestButton()) View.VISIBLE else View.GONE
        binding.guestStart.setOnDebounceClickListener {
            hideKeyboard(binding.mainLayout)
            presenter.onClickGuestStart()
        }

        binding.loginHelpButton.setOnDebounceClickListener {
            hideKeyboard(binding.mainLayout)
            presenter.onClickHelp()
        }

        // The lambda's value, the result of hideKeyboard, becomes the flag that tells the touch
        // listener whether the event was consumed.
        binding.mainLayout.setOnTouchListener { view, event ->
            hideKeyboard(view)
        }
    }

    override fun accountConnectionSuccess() {
        // When the fragment is detached there is no dialog, because parentFragmentManager would
        // throw.
        if (!isAdded) {
            return
        }

        val alertDialogFragment = AlertDialogFragment.newInstance(
                "ログインしました",
                object : AlertDialogFragment.DialogListener {
                    override fun onPositiveButtonClick() {
                        moveToMain()
                    }

                    override fun onNegativeButtonClick() {
                    }
                }
        )
        // The dialog cannot be cancelled, so its positive button, which calls moveToMain, is the
        // only way to leave it.
        alertDialogFragment.setCancelable(false)
        alertDialogFragment.showDialog(parentFragmentManager, alertDialogFragment.tag)
    }

    override fun moveToAccountConnectionPasswordRemainder() {
        val intent = MGReWebViewActivity.createIntent(
            Uri.parse(ResourceUtils.getString(R.string.account_connection_password_reminder_url))
        )

        startActivity(intent)
    }

    override fun moveToNewAccountConnection() {
        val event = Event(ResourceUtils.getString(R.string.ea_mgre_sign_up), ResourceUtils.getString(R.string.ea_general_action_open))
        sendEvent(event)

        // The sign-up analytics event is sent before the sign-up screen, titled with the
        // registration string, is started.
        startActivity(MGReBaseApplication.instance.activityLocator.getSignUpIntent(ResourceUtils.getString(R.string.registration_title)))
    }

    override fun showProgress(loading: Boolean) {
        // When the fragment is attached and its host implements CommonViewFeatureInterface, as
        // AccountConnectionActivity does, the host's overlay is used and the early return skips
        // the fragment's own progress views.
        if (isAdded) {
            (activity as? CommonViewFeatureInterface)?.let {
                it.showProgress(loading)
                return
            }
        }

        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        binding.progressBase.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun moveToMain() {
        // An authenticated user gets MainActivity as a new task that replaces the whole back
        // stack. An unauthenticated user gets RESULT_OK for the caller. In both cases the host
        // activity finishes.
        if (isAuthenticated) {
            val intent = MyApplication.instance.activityLocator.mainActivityIntent
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            activity?.setResult(Activity.RESULT_OK, Intent())
        }
        activity?.finish()
    }

    /**
     * The three login events share one category and differ only in their action string.
     */
    override fun sendLoginButtonTapEvent() {
        val event = Event(
            ResourceUtils.getString(R.string.ea_event_category_login),
            ResourceUtils.getString(R.string.ea_event_action_tap_login),
        )
        sendEvent(event)
    }

    override fun sendLoginSucceededEvent(isNewUser: Boolean) {
        val event = Event(
            ResourceUtils.getString(R.string.ea_event_category_login),
            ResourceUtils.getString(R.string.ea_event_action_login_succeed),
        )
        sendEvent(event)
    }

    override fun sendLoginFailedEvent() {
        val event = Event(
            ResourceUtils.getString(R.string.ea_event_category_login),
            ResourceUtils.getString(R.string.ea_event_action_login_failed),
        )
        sendEvent(event)
    }

    override fun presetMailAddressField(savedMailAddress: String) {
        binding.idEditText.setText(savedMailAddress)
    }

    override fun presetPasswordField(savedPassword: String) {
        binding.passwordEditText.setText(savedPassword)
    }

    override fun moveToHelpPage() {
        val intent = MGReWebViewActivity.createIntent(
            Uri.parse(ResourceUtils.getString(R.string.help_url))
        )

        startActivity(intent)
    }

    private fun isShowGuestButton(): Boolean {
        // Shown only to an unauthenticated user whose plan type is not standard but is enterprise.
        if (isAuthenticated) return false
        val planType = MGRePlanType.getPlanType()
        if (!planType.isStandard) {
            return planType.isEnterprise
        }
        return false
    }
}
