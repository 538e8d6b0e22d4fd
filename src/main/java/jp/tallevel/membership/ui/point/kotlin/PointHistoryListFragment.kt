/*
 * Shows the point history list, wiring a RecyclerView and a swipe-refresh layout to a
 * PointHistoryListPresenter. Lifecycle callbacks and user gestures, such as scrolling near the end
 * or pulling down, are forwarded to the presenter. The presenter calls back into setRefreshing,
 * reset and the two onDidLoad overloads to fill the adapter.
 */
package jp.tallevel.membership.ui.point.kotlin

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.databinding.PointHistoryListBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.core.ui.listener.LoadMoreScrollListener
import jp.tallevel.datamodel.Point
import jp.tallevel.datamodel.PointHistory

class PointHistoryListFragment :
    FragmentBase<PointHistoryListContract.View, PointHistoryListContract.Presenter, PointHistoryListBinding>(),
    PointHistoryListContract.View {

    /**
     * Registers the analytics screen name at construction, before any lifecycle callback runs.
     */
    init {
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_membership_point)))
    }

    override val viewResourceId = R.layout.point_history_list

    private lateinit var adapter: PointHistoryListAdapter

    override fun createPresenter(): PointHistoryListContract.Presenter {
        return PointHistoryListPresenter(this)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super so the base class finishes its own view creation first.
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun setupViews() {
        // Created here rather than at construction because requireContext needs the fragment to be
        // attached.
        adapter = PointHistoryListAdapter(requireContext())
        with(binding.recyclerView) {
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            // Qualified with the fragment label because inside with(recyclerView) a bare adapter
            // would name the RecyclerView's own property.
            adapter = this@PointHistoryListFragment.adapter
            // The layout must give the RecyclerView a LinearLayoutManager; any other manager, or
            // none, makes this cast throw.
            addOnScrollListener(object : LoadMoreScrollListener(layoutManager as LinearLayoutManager) {
                override fun onLoadMore() {
                    presenter.onLoadMore()
                }
            })
        }
        with(binding.swipeRefreshLayout) {
            setOnRefreshListener {
                presenter.onRefresh()
            }
        }
    }

    override fun onDidLoad(pointHistoryList: List<PointHistory>, point: Point) {
        adapter.append(point, pointHistoryList)
    }

    override fun onDidLoad(pointHistoryList: List<PointHistory>) {
        adapter.append(pointHistoryList)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun reset() {
        adapter.reset()
    }
}
