/*
 * Android fragment that implements the login screen's View. It builds its presenter and wires each
 * button to a presenter call after hiding the keyboard. It also carries out the navigation,
 * dialog, progress and analytics requests that the presenter makes back. Control runs from a click
 * to the presenter, and from the presenter back into these View methods. An authorization flag,
 * read once when the fragment is constructed, decides which buttons are shown. It also decides
 * whether a successful login restarts the app at its main screen or returns RESULT_OK to the
 * caller.
 */
package jp.tallevel.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.domain.model.MGReEcType
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentAccountConnectionStandardBinding
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.CommonViewFeatureInterface
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.face.FaceUtils
import jp.tallevel.login.AccountConnectionStandardContract.Presenter
import jp.tallevel.login.AccountConnectionStandardContract.View
import jp.tallevel.util.setOnDebounceClickListener
import jp.tallevel.webview.ui.MGReWebViewActivity

class AccountConnectionStandardFragment :
    FragmentBase<View, Presenter, FragmentAccountConnectionStandardBinding>(), View {
    override val viewResourceId: Int = R.layout.fragment_account_connection_standard
    /**
     * Captured once at construction, so a change in authorization during this fragment's life does
     * not affect button visibility or moveToMain.
     */
    private val isAuthenticated: Boolean = AccountManager.isAuthorized()

    /**
     * Registers the screen-view analytics name at construction, before any view exists.
     */
    init {
        ScreenView(ResourceUtils.getString(R.string.ea_membership_account_connection)).also {
            setScreen(it)
        }
    }

    /**
     * プレゼンターを生成
     * @return プレゼンター
     */
    override fun createPresenter(): Presenter = AccountConnectionStandardPresenter(this)

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is notified only after the base class has run, so its calls back into this
        // View can use binding.
        presenter.onViewCreated()
    }

    override fun setupViews() {
        binding.loginHelpButton.apply {
            // Read from a boolean resource, so configuration alone decides whether the help button
            // appears.
            val isShowLoginHelpButton =
                this@AccountConnectionStandardFragment.resources.getBoolean(R.bool.account_connection_show_login_help_button)
            visibility = if (isShowLoginHelpButton) android.view.View.VISIBLE else android.view.View.GONE
            setOnDebounceClickListener {
                hideKeyboard(binding.mainLayout)
                presenter.onClickHelp()
            }
        }
        binding.registerButton.setOnDebounceClickListener {
            hideKeyboard(binding.mainLayout)
            // Both texts are passed exactly as entered, with no trimming or empty check here; any
            // validation is left to the presenter.
            presenter.register(
                binding.idEditText.text.toString(),
                binding.passwordEditText.text.toString()
            )
        }
        binding.passwordRemainder.setOnDebounceClickListener {
            hideKeyboard(binding.mainLayout)
            presenter.passwordRemainder()
        }
        binding.newAccount.apply {
            // Face利用時、または認証済みかつEC種別がFsCpの場合は「新規会員登録」ボタンを非表示にします。
            visibility = if (FaceUtils.useFace || (isAuthenticated && MGReEcType.getEcType() == MGReEcType.FsCp)) {
                android.view.View.GONE
            } else {
                android.view.View.VISIBLE
            }

            setOnDebounceClickListener {
                hideKeyboard(binding.mainLayout)
                presenter.newAccount()
            }
        }
        binding.guestStart.apply {
            visibility = if (isShowGuestButton()) {
                android.view.View.VISIBLE
            } else {
                android.view.View.GONE
            }
            setOnDebounceClickListener {
                hideKeyboard(binding.mainLayout)
                presenter.onClickGuestStart()
            }
        }
        // The lambda returns hideKeyboard's Boolean result, which decides whether the touch event
        // is consumed.
        binding.mainLayout.setOnTouchListener { v, _ ->
            hideKeyboard(v)
        }
    }

    override fun accountConnectionSuccess() {
        // Guards against the presenter answering after the fragment was detached, when getString
        // and parentFragmentManager would fail.
        if (!isAdded) return

        val message = getString(R.string.account_connection_login_succeeded_message)
        val alertDialogFragment =
            AlertDialogFragment.newInstance(message, object :
                AlertDialogFragment.DialogListener {
                override fun onPositiveButtonClick() {
                    moveToMain()
                }

                override fun onNegativeButtonClick() {
                    // 処理なし
                }
            })
        // Non-cancelable, so the user leaves only through the dialog buttons, and only the
        // positive button navigates on.
        alertDialogFragment.isCancelable = false
        alertDialogFragment.showDialog(parentFragmentManager, alertDialogFragment.tag)
    }

    override fun moveToAccountConnectionPasswordRemainder() {
        val url = Uri.parse(ResourceUtils.getString(R.string.account_connection_password_reminder_url))
        startActivity(MGReWebViewActivity.createIntent(url))
    }

    override fun moveToNewAccountConnection() {
        val event = Event(
            ResourceUtils.getString(R.string.ea_mgre_sign_up),
            ResourceUtils.getString(R.string.ea_general_action_open)
        )
        // The analytics event is sent before the sign-up screen is started.
        sendEvent(event)

        startActivity(
            MGReBaseApplication.instance.activityLocator.getSignUpIntent(
                ResourceUtils.getString(R.string.registration_title)
            )
        )
    }

    /**
     * 進捗インジケータの表示状態を設定します。<br></br>
     * ActivityがCommonViewFeatureInterfaceを実装している場合はインジケータの表示をActivityに委譲し、
     * そうでない場合は画面中央にViewでインジケータを表示します。
     *
     * @param loading インジケータを表示する場合はtrue
     */
    override fun showProgress(loading: Boolean) {
        // When the activity implements CommonViewFeatureInterface, the activity's indicator is
        // used. Otherwise, including when the fragment is not added, the fragment's own progress
        // views are toggled.
        if (isAdded && activity is CommonViewFeatureInterface) {
            // インジケータの表示をActivityに委譲
            (activity as? CommonViewFeatureInterface)?.showProgress(loading)
        } else {
            // 委譲先がない場合画面中央にViewでインジケータ表示
            binding.progress.visibility = if (loading) android.view.View.VISIBLE else android.view.View.GONE
            binding.progressBase.visibility = if (loading) android.view.View.VISIBLE else android.view.View.GONE
        }
    }

    override fun moveToMain() {
        // Authorized users get a fresh task rooted at the main screen, so Back does not return to
        // this screen.
        if (isAuthenticated) {
            // 認証済みの場合はトップ画面に遷移
            val intent = MGReBaseApplication.instance.activityLocator.mainActivityIntent
            // 既存のタスクをクリアしてトップ画面を起動
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            // 結果を返して前画面に戻る
            activity?.setResult(Activity.RESULT_OK, Intent())
        }

        // Runs in both branches. On the unauthorized path, the result set above reaches the caller
        // when the activity finishes.
        activity?.finish()
    }

    /**
     * The three login events differ only in the action string; each uses the login category.
     */
    override fun sendLoginButtonTapEvent() {
        val category = ResourceUtils.getString(R.string.ea_event_category_login)
        val action = ResourceUtils.getString(R.string.ea_event_action_tap_login)
        val event =
            jp.co.brimetec.engagementanalytics.Event(category = category, action = action)
        sendEvent(event)
    }

    override fun sendLoginSucceededEvent(isNewUser: Boolean) {
        val category = ResourceUtils.getString(R.string.ea_event_category_login)
        val action = ResourceUtils.getString(R.string.ea_event_action_login_succeed)
        val event =
            jp.co.brimetec.engagementanalytics.Event(category = category, action = action)
        sendEvent(event)
    }

    override fun sendLoginFailedEvent() {
        val category = ResourceUtils.getString(R.string.ea_event_category_login)
        val action = ResourceUtils.getString(R.string.ea_event_action_login_failed)
        val event =
            jp.co.brimetec.engagementanalytics.Event(category = category, action = action)
        sendEvent(event)
    }

    override fun presetMailAddressField(savedMailAddress: String) {
        // Overwrites whatever the user had already typed in the field.
        binding.idEditText.setText(savedMailAddress)
    }

    override fun presetPasswordField(savedPassword: String) {
        binding.passwordEditText.setText(savedPassword)
    }

    override fun moveToHelpPage() {
        val url = Uri.parse(ResourceUtils.getString(R.string.help_url))
        startActivity(MGReWebViewActivity.createIntent(url))
    }

    /**
     * ゲスト開始ボタンを表示するか判定するメソッド
     *
     * @return true: 表示, false: 非表示
     */
    private fun isShowGuestButton(): Boolean {
        // 認証済みの場合はfalse
        if (isAuthenticated) {
            // Guest start is offered only to unauthorized users, whatever the resource says.
            return false
        }

        // 未認証の場合は bool.xml の `account_connection_standard_show_start_as_guest` に従う
        return resources.getBoolean(R.bool.account_connection_standard_show_start_as_guest)
    }
}
