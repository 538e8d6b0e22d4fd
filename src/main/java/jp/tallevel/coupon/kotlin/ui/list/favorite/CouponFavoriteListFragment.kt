/*
 * Shows the favourite coupons in the same two-column grid and cells as the usable list, loaded by
 * CouponFavoriteListPresenter. It has no load-more listener. The adapter's loading state comes
 * from the presenter through setLoadingState, separate from the swipe spinner. setupViews ends by
 * calling presenter.onViewSetup once the adapter and subscriptions exist. Besides the shared
 * refresh and coupon-use events, the list reloads on the favourite refresh event that the usable
 * grid posts.
 */
package jp.tallevel.coupon.kotlin.ui.list.favorite

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.tallevel.app.event.CouponFavoriteListRefreshRequestEvent
import jp.tallevel.app.event.CouponListRefreshRequestEvent
import jp.tallevel.app.event.CouponUseEvent
import jp.tallevel.core.R
import jp.tallevel.core.databinding.CellCouponActiveEmptyMessageBinding
import jp.tallevel.core.databinding.FragmentCouponActiveListBinding
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.rx.event.ApplicationLifecycleEvent
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.coupon.domain.model.CouponTabType
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.coupon.kotlin.ui.detail.CouponDetailActivity
import jp.tallevel.coupon.kotlin.ui.list.CouponGridAdapter
import jp.tallevel.datamodel.Coupon

/**
 * お気に入りクーポンの一覧。利用できるクーポン一覧と同じレイアウトとセルを使う
 */
class CouponFavoriteListFragment :
    FragmentBase<CouponFavoriteListContract.View, CouponFavoriteListContract.Presenter, FragmentCouponActiveListBinding>(),
    CouponFavoriteListContract.View,
    CouponGridAdapter.OnClickListener,
    CouponGridAdapter.OnFavoriteChangeListener {

    companion object {
        private const val SPAN_COUNT = 2

        fun newInstance() = CouponFavoriteListFragment()
    }

    private val disposable = CompositeDisposable()
    private lateinit var adapter: CouponGridAdapter<CellCouponActiveEmptyMessageBinding>

    override val viewResourceId: Int = R.layout.fragment_coupon_active_list

    override val viewModel: CouponViewModel
        get() = CouponViewModel.getInstance()

    override fun createPresenter(): CouponFavoriteListContract.Presenter = CouponFavoriteListPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onDestroyView() {
        presenter.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    override fun setupViews() {
        if (isViewRestored) {
            // The kept adapter keeps its items; only the owner of the cell observers moves to the
            // new view.
            adapter.lifecycleOwner = viewLifecycleOwner
            return
        }
        adapter = CouponGridAdapter(
            requireContext(),
            this,
            R.layout.cell_coupon_active_empty_message,
            viewLifecycleOwner,
            viewModel,
            viewModel.blankSettings?.favorite,
            this
        )
        val layoutManager = GridLayoutManager(context, SPAN_COUNT)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.state == DataModelListAdapter.LoadingState.EMPTY) SPAN_COUNT else 1
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Unlike the usable grid, a swipe does not set the adapter's loading state; the
            // presenter does that through setLoadingState.
            presenter.onRefresh()
        }
        subscribeEvents()
        // Called last, so the presenter finds the adapter and subscriptions ready. Restored views
        // skip it.
        presenter.onViewSetup()
    }

    override fun setLoadingState(loading: Boolean) {
        adapter.setLoading(loading)
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Drives only the swipe spinner and the progress view; the adapter's loading state is
        // separate.
        binding.swipeRefreshLayout.isRefreshing = refreshing
        if (!refreshing) {
            // Progress is only ever hidden here.
            binding.progress.visibility = View.GONE
        }
    }

    override fun reset() {
        adapter.reset()
    }

    override fun onDidLoad(couponList: List<Coupon>) {
        adapter.append(couponList)
    }

    override fun onDataClick(data: Coupon, position: Int) {
        presenter.onDataClick(data)
    }

    override fun moveToDetail(data: Coupon) {
        // The tab constant is used as spelled; it is not INACTIVE, so the detail screen keeps its
        // favourite controls.
        startActivity(CouponDetailActivity.createIntentCallByCouponTabType(data, CouponTabType.FAVOROITE))
    }

    /**
     * An unfavourited coupon leaves this list, so the list is loaded again.
     */
    override fun onChangeFavorite(coupon: Coupon) {
        // Reloads directly instead of posting an event, since this list is the one that changed.
        presenter.onRefresh()
    }

    private fun subscribeEvents() {
        // CouponFavoriteListRefreshRequestEvent is the one posted by the usable grid when a
        // favourite changes there.
        Flowable.merge(
            RxEventBus.toFlowable(CouponFavoriteListRefreshRequestEvent::class.java),
            RxEventBus.toFlowable(CouponListRefreshRequestEvent::class.java),
            RxEventBus.toFlowable(CouponUseEvent::class.java)
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                presenter.onReturnForeground()
                // Refreshes only while attached and bound, because the subscription lives past the
                // view.
                if (isAdded && isBinding) presenter.onRefresh()
            }
            .addTo(disposable)
        RxEventBus.toFlowable(ApplicationLifecycleEvent::class.java)
            .filter { it.transition == ApplicationLifecycleEvent.Transition.RETURNED_TO_FOREGROUND }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { presenter.onReturnForeground() }
            .addTo(disposable)
    }
}
