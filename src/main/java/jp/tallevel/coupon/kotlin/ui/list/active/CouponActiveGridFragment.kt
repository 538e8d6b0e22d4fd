/*
 * Shows the usable coupons in a two-column paged grid and leaves the loading to
 * CouponActiveListPresenter. setupViews builds the adapter, grid and listeners once. The presenter
 * then uses reset, onDidLoad and setRefreshing to fill the grid page by page and end the spinner.
 * Scrolling near the end asks for the next page, and a swipe asks for a refresh. Event-bus
 * subscriptions are kept in disposable for the fragment's whole life, not the view's. The shared
 * CouponViewModel supplies the cells' favourite state and the empty-list texts.
 */
package jp.tallevel.coupon.kotlin.ui.list.active

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.event.CouponFavoriteListRefreshRequestEvent
import jp.tallevel.app.event.CouponListRefreshRequestEvent
import jp.tallevel.app.event.CouponUseEvent
import jp.tallevel.core.R
import jp.tallevel.core.databinding.CellCouponActiveEmptyMessageBinding
import jp.tallevel.core.databinding.FragmentCouponActiveListBinding
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.rx.event.ApplicationLifecycleEvent
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.core.ui.listener.LoadMoreScrollListener
import jp.tallevel.coupon.domain.model.CouponTabType
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.coupon.kotlin.ui.detail.CouponDetailActivity
import jp.tallevel.coupon.kotlin.ui.list.CouponGridAdapter
import jp.tallevel.datamodel.Coupon

/**
 * 利用できるクーポンの一覧（2列のグリッド、ページング）
 */
class CouponActiveGridFragment :
    FragmentBase<CouponActiveListContract.View, CouponActiveListContract.Presenter, FragmentCouponActiveListBinding>(),
    CouponActiveListContract.View,
    CouponGridAdapter.OnClickListener,
    CouponGridAdapter.OnFavoriteChangeListener {

    init {
        // The screen is set in init, before any lifecycle callback runs.
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_coupon_list)))
    }

    companion object {
        private const val SPAN_COUNT = 2

        fun newInstance() = CouponActiveGridFragment()
    }

    /**
     * Cleared only in onDestroy, so the subscriptions outlive each view.
     */
    private val disposable = CompositeDisposable()
    /**
     * Created on the first setupViews; the restored branch relies on that having happened.
     */
    private lateinit var adapter: CouponGridAdapter<CellCouponActiveEmptyMessageBinding>

    override val viewResourceId: Int = R.layout.fragment_coupon_active_list

    override val viewModel: CouponViewModel
        get() = CouponViewModel.getInstance()

    override val couponList: List<Coupon>
        get() = adapter.items

    override fun createPresenter(): CouponActiveListContract.Presenter = CouponActiveListPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onDestroyView() {
        // The presenter is told before super tears down the view.
        presenter.onDestroyView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    override fun setupViews() {
        // A restored view keeps its adapter; only the owner of the cell observers changes.
        if (isViewRestored) {
            // Keeping the adapter keeps the loaded items. The cell observers move to the new
            // viewLifecycleOwner, because the old one ends with the destroyed view.
            adapter.lifecycleOwner = viewLifecycleOwner
            return
        }
        adapter = CouponGridAdapter(
            requireContext(),
            this,
            R.layout.cell_coupon_active_empty_message,
            viewLifecycleOwner,
            viewModel,
            viewModel.blankSettings?.list,
            this
        )
        val layoutManager = GridLayoutManager(context, SPAN_COUNT)
        // The empty message takes the whole row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.state == DataModelListAdapter.LoadingState.EMPTY) SPAN_COUNT else 1
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : LoadMoreScrollListener(layoutManager) {
            override fun onLoadMore() {
                // LoadMoreScrollListener decides from the layout manager when the end is near.
                presenter.onLoadMore()
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The adapter shows loading at once, before the presenter starts the reload.
            adapter.setLoading(true)
            presenter.onRefresh()
        }
        // Restored views return early, so the subscriptions are made only once per fragment.
        subscribeEvents()
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
        // The adapter's loading state follows the spinner. Progress is hidden only on false and is
        // never shown again here.
        adapter.setLoading(refreshing)
        if (!refreshing) {
            binding.progress.visibility = View.GONE
        }
    }

    override fun reset() {
        // Clears the grid so that the next onDidLoad starts from the first page.
        adapter.reset()
    }

    override fun onDidLoad(couponList: List<Coupon>) {
        // Appends a page after the items already shown, never replacing them.
        adapter.append(couponList)
    }

    override fun onDataClick(data: Coupon, position: Int) {
        presenter.onDataClick(data)
    }

    override fun moveToDetail(data: Coupon) {
        // The ACTIVE tab keeps the favourite and multiple-use controls visible on the detail
        // screen.
        startActivity(CouponDetailActivity.createIntentCallByCouponTabType(data, CouponTabType.ACTIVE))
    }

    /**
     * The favourite tab shows the change on its next load.
     */
    override fun onChangeFavorite(coupon: Coupon) {
        // Only posts the event; this grid does not reload itself.
        RxEventBus.post(CouponFavoriteListRefreshRequestEvent())
    }

    /**
     * A use or a refresh request reloads from the first page now if the view is there, otherwise on
     * the next start; so does a return to the foreground.
     */
    private fun subscribeEvents() {
        Flowable.merge(
            RxEventBus.toFlowable(CouponListRefreshRequestEvent::class.java),
            RxEventBus.toFlowable(CouponUseEvent::class.java)
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                presenter.onReturnForeground()
                // The subscription outlives the view, so the guard keeps the refresh from touching
                // a destroyed binding.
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
