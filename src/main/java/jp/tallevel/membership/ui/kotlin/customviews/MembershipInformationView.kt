/*
 * Lists the membership's information entries in a RecyclerView on the membership screen. When
 * there are entries, it adds a divider and a footer button that opens the full information list. A
 * factory call returns a fresh instance holding the inflated binding and container listener.
 * setupViews must then run before clear or loadMembership, because it creates the adapter those
 * use. loadMembership refills the adapter from membership.informationList, and taps on an entry go
 * through onDataClick to a native detail screen, a website or a URL scheme depending on the
 * entry's view type.
 */
package jp.tallevel.membership.ui.kotlin.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import jp.tallevel.core.R
import jp.tallevel.core.databinding.MembershipInformationBinding
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.list.ListDividerDecoration
import jp.tallevel.datamodel.Account
import jp.tallevel.datamodel.Information
import jp.tallevel.datamodel.Membership
import jp.tallevel.datamodel.ViewType
import jp.tallevel.information.ui.detail.kotlin.InformationDetailActivity
import jp.tallevel.information.ui.list.kotlin.InformationListActivity
import jp.tallevel.information.ui.list.kotlin.InformationListAdapter
import jp.tallevel.sidemenu.domain.util.SideMenuDataUtils

class MembershipInformationView : MembershipViewInterface.ItemListener, InformationListAdapter.OnClickListener {

    lateinit var binding: MembershipInformationBinding
    private var containerListener: MembershipViewInterface.ContainerListener? = null
    private lateinit var informationListAdapter: InformationListAdapter

    /**
     * Read from the inflated root on each access, so it works only after factory has set binding.
     */
    private val context
        get() = binding.root.context

    @Deprecated(message = "deprecated")
    override fun factory(
        context: Context,
        listener: MembershipViewInterface.ContainerListener
    ): MembershipViewInterface.ItemListener {
        return super.factory(context, listener)
    }

    override fun factory(
        context: Context,
        containerListener: MembershipViewInterface.ContainerListener,
        viewGroup: ViewGroup?
    ): MembershipViewInterface.ItemListener {
        // As with the other item views, the receiver is only a prototype; only the returned
        // instance gets a binding and container listener.
        val view = MembershipInformationView()

        val binding: MembershipInformationBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.membership_information,
            viewGroup,
            false
        )
        view.binding = binding
        view.containerListener = containerListener
        return view
    }

    override fun start() {
    }

    override fun setupViews() {
        // When context is null the adapter is never created, and a later clear would fail on the
        // uninitialized lateinit adapter.
        context?.let {
            informationListAdapter = InformationListAdapter(
                it,
                this,
            )
            binding.recyclerView.layoutManager = LinearLayoutManager(it)
            // Nested scrolling is off so the list does not scroll separately from its container;
            // fixed size lets the RecyclerView skip resizing when its items change.
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.isFocusable = false
            binding.recyclerView.adapter = informationListAdapter
        }
    }

    override fun stop() {
    }

    override fun clear() {
        // Hides the footer button and empties the adapter; setupViews must already have created
        // the adapter.
        binding.button.visibility = View.GONE
        informationListAdapter.reset()
    }

    // UIを設定する処理
    override fun loadMembership(membership: Membership) {
        setInformationList(membership.informationList)
    }

    override fun loadMembershipError(error: MGReError) {
    }

    override fun loadAccount(account: Account) {
    }

    override fun loadAccountError(error: MGReError) {
    }

    override fun getView(): View {
        return binding.root
    }

    override fun refresh() {
    }

    /**
     * The position is not used; the entry alone decides where to go.
     */
    override fun onDataClick(information: Information, position: Int) {
        moveToInformation(information)
    }

    private fun moveToInformation(information: Information) {
        // NATIVE opens the detail activity from the container's fragment. WEBVIEW and URL_SCHEME
        // go through the container listener, and only when url is non-null. Any other view type is
        // ignored, and nothing happens when there is no container listener or fragment.
        when (information.viewType) {
            ViewType.NATIVE -> {
                val intent = InformationDetailActivity.createIntent(information)
                containerListener?.getFragment()?.startActivity(intent)
            }
            ViewType.WEBVIEW -> information.url?.let {
                containerListener?.callOpenWebSite(it)
            }
            ViewType.URL_SCHEME -> information.url?.let {
                containerListener?.callOpenUrlScheme(it)
            }
            else -> {
            }
        }
    }

    private fun setInformationList(informationList: List<Information>) {
        // Without a context the list, divider and button are left unchanged.
        val context = context ?: return

        // Resetting before appending makes the adapter hold exactly the new list instead of adding
        // to the previous one.
        informationListAdapter.reset()
        informationListAdapter.append(informationList)
        for (i in 0 until binding.recyclerView.itemDecorationCount) {
            binding.recyclerView.removeItemDecorationAt(i)
        }

        // An empty list gets no divider and no footer button.
        if (informationList.isEmpty()) {
            binding.button.visibility = View.GONE
        } else {
            // A fresh LinearLayoutManager reports its default vertical orientation, matching the
            // list's own layout manager, so the divider is drawn between rows.
            binding.recyclerView.addItemDecoration(
                ListDividerDecoration(context, LinearLayoutManager(context).orientation)
            )
            binding.button.visibility = View.VISIBLE
            binding.button.setOnClickListener { moveToInformationList() }
            // The footer is the format string filled with the localized side menu information
            // title.
            binding.informationFooter.text = ResourceUtils.getString(
                R.string.membership_info_information_footer,
                ResourceUtils.getString(R.string.sidemenu_information)
            )
        }
    }

    private fun moveToInformationList() {
        // The side menu's information header title is passed into the list screen's intent.
        val intent =
            InformationListActivity.createIntent(SideMenuDataUtils.getInformationHeaderTitle())
        containerListener?.getFragment()?.startActivity(intent)
    }
}
