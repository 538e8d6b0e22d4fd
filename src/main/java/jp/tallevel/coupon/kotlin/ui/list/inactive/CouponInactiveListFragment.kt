/*
 * Shows the inactive coupon history as a vertical list. It asks the presenter for more rows when
 * the scroll listener fires and reloads on pull-to-refresh. Lifecycle calls are forwarded to the
 * presenter, which calls setupViews and later hands back pages through onDidLoad. Coupon-use and
 * history-refresh events from the event bus clear the list and start a new load, and that
 * subscription is held in a CompositeDisposable cleared in onDestroy. A tapped row goes through
 * the presenter and opens the detail screen in inactive tab mode.
 */
package jp.tallevel.coupon.kotlin.ui.list.inactive

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.event.CouponHistoryListRefreshRequestEvent
import jp.tallevel.app.event.CouponUseEvent
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentCouponInactiveListBinding
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.core.ui.listener.LoadMoreScrollListener
import jp.tallevel.coupon.domain.model.CouponTabType
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.coupon.kotlin.ui.detail.CouponDetailActivity
import jp.tallevel.coupon.kotlin.ui.list.CouponListAdapter
import jp.tallevel.core.databinding.CellCouponInactiveEmptyMessageBinding
import jp.tallevel.datamodel.Coupon

class CouponInactiveListFragment :
    FragmentBase<CouponInactiveListContract.View,
        CouponInactiveListContract.Presenter,
        FragmentCouponInactiveListBinding>(),
    CouponInactiveListContract.View,
    CouponListAdapter.OnClickListener {

    /**
     * Registers the analytics screen name at construction, before any view exists.
     */
    init {
        ScreenView(ResourceUtils.getString(R.string.ea_coupon_history_list)).also {
            setScreen(it)
        }
    }

    companion object {
        fun newInstance(): CouponInactiveListFragment {
            return CouponInactiveListFragment()
        }
    }

    private val disposable = CompositeDisposable()
    /**
     * Assigned only in setupViews, so calling onDidLoad or reset earlier throws because the
     * property is still uninitialized.
     */
    private lateinit var adapter: CouponListAdapter<CellCouponInactiveEmptyMessageBinding>

    override val viewResourceId: Int = R.layout.fragment_coupon_inactive_list

    override fun createPresenter(): CouponInactiveListContract.Presenter {
        return CouponInactiveListPresenter(this)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onDestroy() {
        // Drops the event-bus subscription made in setupViews so later bus events no longer reach
        // this fragment.
        disposable.clear()
        super.onDestroy()
    }

    override fun setupViews() {
        // For a restored view, the adapter, listeners and bus subscription are not set up a second
        // time.
        if (isViewRestored) return
        adapter = CouponListAdapter(
            requireContext(),
            this,
            R.layout.cell_coupon_inactive_empty_message,
            CouponViewModel.getInstance().blankSettings?.history
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addOnScrollListener(
            object : LoadMoreScrollListener(binding.recyclerView.layoutManager as LinearLayoutManager) {
                override fun onLoadMore() {
                    presenter.onLoadMore()
                }
            }
        )

        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.onRefresh()
        }

        subscribeRefreshEvents()
    }

    override fun onDidLoad(couponList: List<Coupon>) {
        adapter.append(couponList)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
        // Only the off state touches the progress view; passing true updates the swipe indicator
        // alone.
        if (!refreshing) {
            binding.progress.visibility = android.view.View.GONE
        }
    }

    override fun onDataClick(data: Coupon, position: Int) {
        presenter.onDataClick(data)
    }

    override fun reset() {
        adapter.reset()
    }

    override fun moveToDetail(data: Coupon) {
        val intent = CouponDetailActivity.createIntentCallByCouponTabType(data, CouponTabType.INACTIVE)
        startActivity(intent)
    }

    /**
     * Both event types lead to the same full reload, observed on the main thread because
     * refreshAll changes the adapter.
     */
    private fun subscribeRefreshEvents() {
        disposable.add(
            Flowable
                .merge(
                    RxEventBus.toFlowable(CouponUseEvent::class.java),
                    RxEventBus.toFlowable(CouponHistoryListRefreshRequestEvent::class.java)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    refreshAll()
                }
        )
    }

    private fun refreshAll() {
        reset()
        refreshPresenter()
        // Reset and refreshPresenter always run, but the reload is requested only while the
        // fragment is attached.
        if (isAdded) {
            presenter.onRefresh()
        }
    }
}
