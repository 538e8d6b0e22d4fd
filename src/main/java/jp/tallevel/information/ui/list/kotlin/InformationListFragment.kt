/*
 * Shows a scrolling, paginated list of information items and routes taps to a native detail
 * screen, a web page or a URI handler. The presenter made in createPresenter drives it:
 * onViewCreated leads to setupViews and the progress spinner, and onStart triggers the first load.
 * Results come back through the onDidLoad overloads, which append to the adapter. Each navigation
 * first sends an analytics event. Scrolling near the end and pull-to-refresh both ask the
 * presenter to load again.
 */
package jp.tallevel.information.ui.list.kotlin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import java.util.Date
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.event.InformationReadEvent
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.InformationListBinding
import jp.tallevel.core.manager.UriPageMoveManager
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.core.ui.list.ListDividerDecoration
import jp.tallevel.core.ui.listener.LoadMoreScrollListener
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.datamodel.Information
import jp.tallevel.information.ui.detail.kotlin.InformationDetailActivity
import jp.tallevel.information.ui.detail.kotlin.InformationDetailPresenter

class InformationListFragment : FragmentBase<InformationListContract.View, InformationListContract.Presenter, InformationListBinding>(), InformationListContract.View, InformationListAdapter.OnClickListener, UriPageMoveListener {

    /**
     * Built only in setupViews; reset and onDidLoad use it, so they need setupViews to have run on
     * a fresh view first.
     */
    private lateinit var adapter: InformationListAdapter

    override val viewResourceId: Int
        get() = R.layout.information_list

    override fun createPresenter(): InformationListContract.Presenter {
        return InformationListPresenter(this)
    }


    init {
        // Runs at construction, so the analytics screen name is set before any lifecycle callback.
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_information_list)))
    }

    companion object {

        fun newInstance(): InformationListFragment {
            return InformationListFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun setupViews() {
        // A restored view keeps its existing adapter, decoration and listeners, so adding them
        // again would stack duplicates.
        if (isViewRestored) {
            return
        }

        adapter = InformationListAdapter(requireContext(), this)

        // A fresh LinearLayoutManager is used only to read its default orientation, which matches
        // the vertical manager set below.
        val dividerDecoration = ListDividerDecoration(
                requireContext(),
                LinearLayoutManager(activity).orientation
        )
        binding.listView.addItemDecoration(dividerDecoration)
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.isNestedScrollingEnabled = true
        binding.listView.setHasFixedSize(true)
        binding.listView.adapter = adapter
        // The presenter's loading guard filters out repeated scroll callbacks, so only one page
        // request is in flight at a time.
        binding.listView.addOnScrollListener(
                object : LoadMoreScrollListener(binding.listView.layoutManager as LinearLayoutManager) {
                    override fun onLoadMore() {
                        presenter.onLoadMore()
                    }
                }
        )
        // A refresh started while a load is running is ignored by the presenter; the spinner stops
        // when that running load completes.
        binding.refreshingView.setOnRefreshListener { presenter.onRefresh() }
        // The bottom padding and clipToPadding = false let the last row scroll clear of the bottom
        // margin, while rows still draw inside the padded area.
        binding.listView.setPadding(0, 0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.default_bottom_margin))
        binding.listView.clipToPadding = false
    }

    override fun onDidLoad(informationList: List<Information>, lastUpdatedAt: Date?) {
        if (lastUpdatedAt != null) {
            // Stores whole seconds, so 1_700_000_000_123 ms is saved as 1_700_000_000. This only
            // happens for a first-page load that carries a timestamp.
            SharedPreferencesManager.getInstance().informationLastUpdatedAt = lastUpdatedAt.time / 1000
            // 既読チェック
            val event = InformationReadEvent()
            // Notifies other screens through the bus that information was read, after the stored
            // timestamp has been updated.
            RxEventBus.post(event)
        }
        adapter.append(informationList)

    }

    override fun onDidLoad(informationList: List<Information>) {
        adapter.append(informationList)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.refreshingView.isRefreshing = refreshing
    }

    override fun reset() {
        adapter.reset()
    }

    /**
     * The analytics event is sent before the activity starts, so the event is recorded even if
     * navigation fails.
     */
    override fun moveToDetail(information: Information) {
        sendEvent(information)
        val intent = InformationDetailActivity.createIntent(information)
        startActivity(intent)
    }

    override fun moveToWebView(information: Information) {
        sendEvent(information)

        // With no URL, the click event has already been sent, but no screen view is sent and
        // nothing opens.
        val uri = information.url ?: return

        InformationDetailPresenter.sendScreenAtOnce(information)
        openWebSite(uri)
    }

    override fun openUrlScheme(information: Information) {
        sendEvent(information)

        InformationDetailPresenter.sendScreenAtOnce(information)

        // This fragment is passed as the UriPageMoveListener, so the manager may call back into
        // moveUriEvent below.
        UriPageMoveManager.openUri(information.url, this, true)
    }

    override fun showProgress(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Builds an event labelled with the item title and id, then hands it to the sendEvent(Event)
     * overload.
     */
    protected fun sendEvent(information: Information) {

        val event = Event(
                ResourceUtils.getString(R.string.ea_information_link_category),
                ResourceUtils.getString(R.string.ea_information_link_action),
                information.title,
                information.id.toString()
        )

        sendEvent(event)
    }

    /**
     * InformationListAdapter.OnClickListenerのメソッド
     *
     * @param information リストをタップして表示されるお知らせ
     * @param position    リストの中でのお知らせの位置
     */
    override fun onDataClick(information: Information, position: Int) {
        presenter.onDataClick(information)
    }

    /**
     * Chooses a route by whether a tab id is given. The tab id's value is not put into the intent;
     * only its presence selects the branch.
     */
    override fun moveUriEvent(name: String?, id: String?, selectTabId: Int?, uri: Uri?) {
        if (selectTabId != null) {
            // Relaunches the main activity with the scheme name and optional URI attached, for it
            // to handle.
            val intent = MGReBaseApplication.getInstance().activityLocator.mainActivityIntent
            uri?.let {
                intent.data = it
            }
            val bundle = Bundle().apply {
                putString("url_scheme", name)
            }
            intent.putExtras(bundle)

            // The current time is attached under this key so the receiving activity can read when
            // this launch was made.
            intent.putExtra(
                "KeyNotificationTimestamp", // 直接参照
                System.currentTimeMillis(),
            )

            // Clears the current task, so the main activity starts as the only activity in a new
            // stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            requireActivity().startActivity(intent)
        } else {
            // Without a tab id, the application handles the move by name and id, and the uri
            // argument is not used.
            MGReBaseApplication.getInstance().moveUriEvent(activity, name, id)
        }
    }
}
