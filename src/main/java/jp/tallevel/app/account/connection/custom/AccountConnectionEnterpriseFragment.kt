package jp.tallevel.app.account.connection.custom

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
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.CommonViewFeatureInterface
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.util.setOnDebounceClickListener
import jp.tallevel.webview.ui.MGReWebViewActivity

/**
 * Login screen that sends taps and the typed id and password to the presenter built in
 * createPresenter. It carries out the presenter's requests for navigation, the success dialog,
 * progress display and analytics events. moveToMain depends on whether the account was already
 * authorized when the fragment was constructed. That decides between restarting the main activity
 * and returning RESULT_OK to the calling activity.
 */
class AccountConnectionEnterpriseFragment :
    FragmentBase<AccountConnectionEnterpriseContract.View, AccountConnectionEnterpriseContract.Presenter, AccountConnectionBinding>(),
    AccountConnectionEnterpriseContract.View {
    override val viewResourceId: Int = R.layout.account_connection
    /**
     * Read once at construction, so a login made on this screen does not change it afterwards.
     */
    private val isAuthenticated = AccountManager.isAuthorized()

    init {
        // Sets the analytics screen name in init, before any lifecycle callback runs.
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_membership_account_connection)))
    }

    override fun createPresenter(): AccountConnectionEnterpriseContract.Presenter {
        return AccountConnectionEnterprisePresenter(this)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the binding and presenter are ready for any view callbacks the
        // presenter triggers.
        presenter.onViewCreated()
    }

    override fun setupViews() {
        // Each button hides the keyboard before handing off to the presenter. Register passes the
        // raw field texts unchanged.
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
        binding.newAccount.setOnDebounceClickListener {
            hideKeyboard(binding.mainLayout)
            presenter.newAccount()
        }
        // The guest-start button is hidden on this screen, but its listener is still attached.
        binding.guestStart.visibility = View.GONE
        binding.guestStart.setOnDebounceClickListener {
            hideKeyboard(binding.mainLayout)
            presenter.onClickGuestStart()
        }
        binding.loginHelpButton.setOnDebounceClickListener {
            hideKeyboard(binding.mainLayout)
            presenter.onClickHelp()
        }
        // Touching the background dismisses the keyboard. The lambda returns hideKeyboard's
        // Boolean result as the touch-consumed flag.
        binding.mainLayout.setOnTouchListener { v, _ ->
            hideKeyboard(v)
        }
    }

    override fun accountConnectionSuccess() {
        // The API result can arrive after the fragment is detached. Without this guard,
        // parentFragmentManager would throw.
        if (!isAdded) {
            return
        }
        val dialogFragment = AlertDialogFragment.newInstance(
            "ログインしました",
            object : AlertDialogFragment.DialogListener {

                override fun onPositiveButtonClick() {
                    moveToMain()
                }

                override fun onNegativeButtonClick() {
                }
            })
        // The dialog cannot be cancelled, so the positive button, which calls moveToMain, is the
        // only way on. The negative button does nothing.
        dialogFragment.isCancelable = false
        dialogFragment.showDialog(parentFragmentManager, dialogFragment.tag)
    }

    override fun moveToAccountConnectionPasswordRemainder() {
        val uri = Uri.parse(ResourceUtils.getString(R.string.account_connection_password_reminder_url))
        val intent = MGReWebViewActivity.createIntent(uri)
        startActivity(intent)
    }

    override fun moveToNewAccountConnection() {
        // The sign-up analytics event is sent before the sign-up screen opens.
        sendEvent(Event(ResourceUtils.getString(R.string.ea_mgre_sign_up), ResourceUtils.getString(R.string.ea_general_action_open)))
        val intent = MGReBaseApplication.instance.activityLocator.getSignUpIntent(ResourceUtils.getString(R.string.registration_title))
        startActivity(intent)
    }

    override fun showProgress(loading: Boolean) {
        // Prefers the host activity's shared progress indicator. It falls back to the layout's own
        // views when the fragment is not added or the host does not implement the interface.
        if (isAdded) {
            if (activity is CommonViewFeatureInterface) {
                (activity as CommonViewFeatureInterface).showProgress(loading)
                return
            }
        }

        // The spinner and its backdrop are always shown or hidden together.
        binding.progress.visibility = if (loading) View.VISIBLE else View.GONE
        binding.progressBase.visibility = if (loading) View.VISIBLE else View.GONE
    }

    override fun moveToMain() {
        // If the account was authorized at creation, main is started as a new task with the old
        // back stack cleared. Otherwise RESULT_OK and an empty intent go back to the launching
        // activity. In both cases the current activity then finishes.
        if (isAuthenticated) {
            val intent = MyApplication.instance.activityLocator.getMainActivityIntent()
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } else {
            activity?.setResult(Activity.RESULT_OK, Intent())
        }
        activity?.finish()
    }

    override fun sendLoginButtonTapEvent() {
        sendEvent(
            Event(
                ResourceUtils.getString(R.string.ea_event_category_login),
                ResourceUtils.getString(R.string.ea_event_action_tap_login)
            )
        )
    }

    /**
     * Sends the same login-succeeded event whatever the value of isNewUser.
     */
    override fun sendLoginSucceededEvent(isNewUser: Boolean) {
        sendEvent(
            Event(
                ResourceUtils.getString(R.string.ea_event_category_login),
                ResourceUtils.getString(R.string.ea_event_action_login_succeed)
            )
        )
    }

    override fun sendLoginFailedEvent() {
        sendEvent(
            Event(
                ResourceUtils.getString(R.string.ea_event_category_login),
                ResourceUtils.getString(R.string.ea_event_action_login_failed)
            )
        )
    }

    /**
     * Replaces any text already in the field with the saved value.
     */
    override fun presetMailAddressField(savedMailAddress: String) {
        binding.idEditText.setText(savedMailAddress)
    }

    override fun presetPasswordField(savedPassword: String) {
        binding.passwordEditText.setText(savedPassword)
    }

    override fun moveToHelpPage() {
        val uri = Uri.parse(ResourceUtils.getString(R.string.help_url))
        startActivity(MGReWebViewActivity.createIntent(uri))
    }
}
