/*
 * A login and registration panel that is shown only while the user has the provisional regular
 * type and is not logged in. factory builds a separate instance, inflates its binding and stores
 * the container listener. setupViews and start must run on that instance afterwards, because they
 * use the binding. Login either shows a migration notice or asks the container to show the login
 * screen. Register first offers the click to a customize listener, and otherwise sends analytics
 * and opens the sign-up screen.
 */
package jp.tallevel.app.ui.membership

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.R
import jp.tallevel.app.databinding.MembershipLoginPanelBinding
import jp.tallevel.app.ui.dialog.MigrateNoticeDialog
import jp.tallevel.core.Auth
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.manager.ga.GAManagerInterface
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.MGReViewUtils
import jp.tallevel.datamodel.Account
import jp.tallevel.datamodel.Membership
import jp.tallevel.membership.ui.kotlin.customviews.MembershipViewInterface

class MembershipLoginView(
    private val resourceUtils: ResourceUtils = ResourceUtils,
    private val gaManager: GAManagerInterface = MGReBaseApplication.getGAManagerInterface(),
    private val accountManager: AccountManager = AccountManager.getInstance()
) : MembershipViewInterface.ItemListener {

    // region property
    private var containerListener: MembershipViewInterface.ContainerListener? = null
    /**
     * Set only by factory on the new instance; using setupViews, start or getView on an instance
     * not made by factory throws because the binding is uninitialized.
     */
    private lateinit var binding: MembershipLoginPanelBinding
    // endregion

    // region external method
    override fun factory(context: Context, containerListener: MembershipViewInterface.ContainerListener, viewGroup: ViewGroup?): MembershipViewInterface.ItemListener {
        // The new instance is built with its default dependencies, not with this receiver's
        // constructor arguments.
        return MembershipLoginView().also {
            // Inflated without attaching, so the caller must add getView() to a parent itself.
            it.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.membership_login_panel, viewGroup, false)
            it.containerListener = containerListener
        }
    }

    override fun setupViews() {
        binding.loginButton.setOnClickListener { onClickLogin() }
        binding.registerButton.setOnClickListener {
            val membershipCustomizeListener = MGReBaseApplication.getInstance().membershipServiceLocator.membershipCustomizeListener
            // A true result means the customizer took over; a missing listener or false result
            // falls through to the default sign-up flow.
            val handled = membershipCustomizeListener?.onClickRegister(binding.root) ?: false

            if (!handled) {
                // One string serves as both the screen view name and the event's first argument.
                val screenName = resourceUtils.getString(R.string.ea_mgre_sign_up)
                sendScreen(ScreenView(screenName))
                sendEvent(
                    Event(
                        screenName,
                        resourceUtils.getString(R.string.ea_general_action_open)
                    )
                )
                // If there is no sign-up intent or no activity for the root, nothing starts,
                // though analytics has already been sent.
                MGReBaseApplication.getInstance().activityLocator.getSignUpIntent(resourceUtils.getString(R.string.registration_title))?.let {
                    MGReViewUtils.getActivity(binding.root)?.startActivity(it)
                }
            }
        }
    }

    override fun start() {
        setLoginPanel()
    }

    override fun stop() {
    }

    override fun getView(): View {
        return binding.root
    }
    // endregion

    // region internal method
    private fun setLoginPanel() {
        // Both conditions must hold; for example, a provisional regular user who is already logged
        // in gets GONE.
        if (Auth.isProvisionalRegularType() && !AccountManager.isLoggedIn()) {
            binding.root.visibility = View.VISIBLE
        } else {
            binding.root.visibility = View.GONE
        }
    }

    private fun onClickLogin() {
        // The notice appears only when the flag is on, the account is provisional and it is not
        // yet promoted; otherwise login proceeds directly.
        if (resourceUtils.getBoolean(R.bool.show_point_migration_alert) && accountManager.isProvisonal() && !accountManager.isPromoted) {
            MigrateNoticeDialog.showDialog(binding.root.context)
        } else {
            moveToLoginPage()
        }
    }

    private fun moveToLoginPage() {
        // Does nothing when no container listener was set.
        containerListener?.showLogin()
    }

    private fun sendScreen(screenView: ScreenView, faScreenName: String? = null) {
        gaManager.trackingPage(screenView, faScreenName)
    }

    private fun sendEvent(event: Event) {
        gaManager.trackingEvent(event)
    }
    // endregion

    override fun refresh() {
    }

    override fun loadMembership(membership: Membership) {
    }

    override fun loadMembershipError(error: MGReError) {
    }

    override fun loadAccount(account: Account) {
    }

    override fun loadAccountError(error: MGReError) {
    }

    override fun clear() {
    }
}
