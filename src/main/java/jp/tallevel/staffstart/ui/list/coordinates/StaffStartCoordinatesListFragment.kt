/*
 * Shows coordinates in a two-column grid with pull-to-refresh, and loads more when the list is
 * scrolled near its end. The query and empty-message settings arrive in the arguments bundle. The
 * query goes to StaffStartCoordinatesListPresenter, which calls back with reset, onDidLoad,
 * setRefreshing and showProgress. Tapping a card opens coordinate detail, and tapping its staff
 * opens staff detail. Subclasses override subscribeRefreshEvents to add bus subscriptions, which
 * are kept in disposable and cleared in onDestroy.
 */
package jp.tallevel.staffstart.ui.list.coordinates

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import io.reactivex.disposables.CompositeDisposable
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentStaffstartCoordinatesListBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.core.ui.listener.LoadMoreScrollListener
import jp.tallevel.datamodel.staffstart.Coordinates
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryInterface
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam
import jp.tallevel.staffstart.domain.model.StaffStartPageEmptySetting
import jp.tallevel.staffstart.ui.detail.coordinates.StaffStartCoordinateDetailActivity
import jp.tallevel.staffstart.ui.detail.staff.StaffStartStaffDetailActivity
import jp.tallevel.staffstart.ui.list.StaffStartGridItemDecoration

/**
 * コーディネート一覧（2カラムのグリッド、下端で追加読み込み）
 */
open class StaffStartCoordinatesListFragment :
    FragmentBase<StaffStartCoordinatesListContract.View, StaffStartCoordinatesListContract.Presenter, FragmentStaffstartCoordinatesListBinding>(),
    StaffStartCoordinatesListContract.View, StaffStartCoordinateListAdapter.OnItemClickListener {

    override val viewResourceId: Int = R.layout.fragment_staffstart_coordinates_list

    /**
     * Holds subclass subscriptions; it is cleared in onDestroy, not when the view is destroyed.
     */
    protected val disposable = CompositeDisposable()
    /**
     * Assigned only in setupViews on a view that was not restored, so it must not be read before
     * setupViews has run once.
     */
    protected lateinit var adapter: StaffStartCoordinateListAdapter

    /**
     * When there is no query argument, a default StaffStartCoordinatesQueryParam is used.
     */
    override fun createPresenter(): StaffStartCoordinatesListContract.Presenter =
        StaffStartCoordinatesListPresenter(this, arguments?.getParcelable<StaffStartCoordinatesQueryInterface>(KEY_QUERY_PARAM) ?: StaffStartCoordinatesQueryParam())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // presenter.onViewCreated calls back into setupViews, which builds the adapter and the
        // recycler.
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        // On each start the presenter loads only if nothing has been loaded yet.
        presenter.onStart()
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    override fun setupViews() {
        // When isViewRestored is true, none of the setup below runs, so listeners, decorations and
        // subscriptions are never added twice.
        if (isViewRestored) return
        adapter = StaffStartCoordinateListAdapter(requireContext(), this).apply {
            // With no empty-setting argument, the default empty message is used and its other two
            // settings are null.
            emptySetting = arguments?.getParcelable(KEY_EMPTY_SETTING)
                ?: StaffStartPageEmptySetting(ResourceUtils.getString(R.string.staffstart_coordinates_empty_message), null, null)
        }
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(context, TABLE_COLUMN).apply {
                // Data cells take 1 of the TABLE_COLUMN spans, so two cards sit side by side in
                // each row.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // The empty message spans the whole row.
                    override fun getSpanSize(position: Int): Int =
                        if (this@StaffStartCoordinatesListFragment.adapter.state == DataModelListAdapter.LoadingState.EMPTY) TABLE_COLUMN else 1
                }
            }
            // Qualified with the fragment name because inside apply the bare name would be the
            // RecyclerView's own adapter property.
            adapter = this@StaffStartCoordinatesListFragment.adapter
            addItemDecoration(StaffStartGridItemDecoration(TABLE_COLUMN))
            // The cast holds because the layout manager was set to a GridLayoutManager just above.
            addOnScrollListener(object : LoadMoreScrollListener(layoutManager as GridLayoutManager) {
                override fun onLoadMore() {
                    presenter.onLoadMore()
                }
            })
        }
        // The presenter ignores a refresh while a load is running; the spinner stops when that
        // load completes.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
        // Called only during first setup, so subclass subscriptions are made once for each
        // fragment instance.
        subscribeRefreshEvents()
    }

    override fun onDidLoad(list: List<Coordinates>) {
        // Always appends; on the first page the presenter calls reset first, so refreshed data
        // replaces the old data.
        adapter.append(list)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun showProgress(show: Boolean) {
        binding.progressLayout.isVisible = show
        binding.progress.isVisible = show
    }

    override fun reset() {
        adapter.reset()
    }

    override fun onMainClicked(data: Coordinates, position: Int) {
        startActivity(StaffStartCoordinateDetailActivity.createIntent(data.id, ResourceUtils.getString(R.string.staff_start_coordinate_detail_title)))
    }

    override fun onStaffClicked(data: Coordinates, position: Int) {
        // A coordinate without staff ignores the tap.
        data.staff?.let { startActivity(StaffStartStaffDetailActivity.createIntent(it.id, it.name)) }
    }

    /**
     * Hook for subclasses that reload on bus events; they add their subscriptions to disposable.
     */
    protected open fun subscribeRefreshEvents() {}

    companion object {
        private const val KEY_EMPTY_SETTING = "key_empty_setting"
        private const val KEY_QUERY_PARAM = "key_query_param"
        private const val TABLE_COLUMN = 2

        /**
         * Both arguments may be null; createPresenter and setupViews then use their defaults.
         */
        fun newInstance(emptySetting: StaffStartPageEmptySetting?, queryParam: StaffStartCoordinatesQueryInterface?): StaffStartCoordinatesListFragment =
            StaffStartCoordinatesListFragment().apply { arguments = createArguments(emptySetting, queryParam) }

        /**
         * Shared with subclasses' newInstance, so every variant uses the same argument keys.
         */
        fun createArguments(emptySetting: StaffStartPageEmptySetting?, queryParam: StaffStartCoordinatesQueryInterface?) = Bundle().apply {
            putParcelable(KEY_EMPTY_SETTING, emptySetting)
            putParcelable(KEY_QUERY_PARAM, queryParam)
        }
    }
}
