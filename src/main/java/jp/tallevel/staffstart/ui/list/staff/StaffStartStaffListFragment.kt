/*
 * Shows staff in a three-column grid that loads page by page, passing lifecycle, pull-to-refresh
 * and scroll-end events to a presenter built from the fragment arguments. The companion's helpers
 * write and read the empty-state setting, query and filter-status flag in a Bundle, so every
 * caller uses one key set. setupViews wires the filter button, adapter, grid and refresh listener
 * unless the view was restored, then calls subscribeRefreshEvents as a subclass hook. The
 * presenter answers through onDidLoad, showProgress, setRefreshing and reset, and tapping a cell
 * opens that staff member's detail screen.
 */
package jp.tallevel.staffstart.ui.list.staff

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.disposables.CompositeDisposable
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentStaffstartStaffListBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.core.ui.listener.LoadMoreScrollListener
import jp.tallevel.datamodel.staffstart.Staff
import jp.tallevel.staffstart.domain.model.StaffStartPageEmptySetting
import jp.tallevel.staffstart.domain.model.StaffStartStaffQueryInterface
import jp.tallevel.staffstart.ui.StaffStartActivityInterface
import jp.tallevel.staffstart.ui.detail.staff.StaffStartStaffDetailActivity
import jp.tallevel.staffstart.ui.search.staff.StaffStartSearchStaffActivity
import jp.tallevel.util.setOnDebounceClickListener

open class StaffStartStaffListFragment : FragmentBase<StaffStartStaffListContract.View, StaffStartStaffListContract.Presenter, FragmentStaffstartStaffListBinding>(),
    StaffStartStaffListContract.View, StaffStartStaffListAdapter.OnClickListener {

    // Screen tracked only when hosted by a staff start activity
    protected open val screenView: ScreenView? by lazy {
        // Being lazy, the host activity is checked on first access in onViewCreated, when the
        // fragment is already attached.
        return@lazy (activity as? StaffStartActivityInterface)?.let { activity ->
            ScreenView(
                screenName = ResourceUtils.getString(R.string.ea_staffstart_staff_list),
                label = activity.getHeaderTitle()
            )
        }
    }

    override val viewResourceId = R.layout.fragment_staffstart_staff_list

    /**
     * Cleared, not disposed, in onDestroy; this class adds nothing to it, leaving it to
     * subclasses.
     */
    protected val disposable = CompositeDisposable()
    /**
     * Assigned in setupViews, so onDidLoad, reset and the span lookup must not run before it.
     */
    protected lateinit var adapter: StaffStartStaffListAdapter

    companion object {
        private const val KEY_EMPTY_SETTING = "key_empty_setting"
        private const val KEY_QUERY_PARAM = "key_query_param"
        private const val KEY_SHOW_FILTER_STATUS = "key_show_filter_status"
        /**
         * With three columns, a staff cell takes one span and the empty-state row takes all three.
         */
        private const val TABLE_COLUMN = 3

        fun newInstance(
            emptySetting: StaffStartPageEmptySetting? = null,
            queryParam: StaffStartStaffQueryInterface? = null,
            showFilterStatus: Boolean = false
        ): StaffStartStaffListFragment {
            return StaffStartStaffListFragment().apply {
                arguments = appendArguments(Bundle(), emptySetting, queryParam, showFilterStatus)
            }
        }

        /**
         * Returns null when bundle is null; otherwise it writes into the given bundle and returns
         * it, so another fragment's arguments can carry these keys too.
         */
        fun appendArguments(
            bundle: Bundle?,
            emptySetting: StaffStartPageEmptySetting? = null,
            queryParam: StaffStartStaffQueryInterface? = null,
            showFilterStatus: Boolean = false
        ): Bundle? {
            return bundle?.apply {
                putParcelable(KEY_EMPTY_SETTING, emptySetting)
                putParcelable(KEY_QUERY_PARAM, queryParam)
                putBoolean(KEY_SHOW_FILTER_STATUS, showFilterStatus)
            }
        }

        fun getEmptySetting(bundle: Bundle?): StaffStartPageEmptySetting? {
            return bundle?.getParcelable(KEY_EMPTY_SETTING)
        }

        fun getQueryParam(bundle: Bundle?): StaffStartStaffQueryInterface? {
            return bundle?.getParcelable(KEY_QUERY_PARAM)
        }

        fun showFilterStatus(bundle: Bundle?): Boolean {
            // A null bundle and a missing key both give false.
            return bundle?.getBoolean(KEY_SHOW_FILTER_STATUS, false) ?: false
        }
    }

    override fun createPresenter(): StaffStartStaffListContract.Presenter {
        // The query comes from arguments each time a presenter is created, so it must be set
        // before the fragment is created.
        val queryParam = getQueryParam(arguments)
        return StaffStartStaffListPresenter(this, queryParam)
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()

        screenView?.let { setScreen(it) }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    override fun setupViews() {
        // When isViewRestored is true, everything below is skipped, so no second adapter or scroll
        // listener is attached.
        if (isViewRestored) {
            return
        }

        binding.filterStatus.isVisible = showFilterStatus(arguments)
        binding.filterStatus.setOnDebounceClickListener {
            startActivity(StaffStartSearchStaffActivity.createIntent())
        }

        adapter = StaffStartStaffListAdapter(requireContext(), this).apply {
            // If no setting is in arguments, it falls back to the default staff-empty message with
            // both other fields null.
            emptySetting = getEmptySetting(arguments)
                ?: StaffStartPageEmptySetting(ResourceUtils.getString(R.string.staffstart_staff_empty_message), null, null)
        }
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(this@StaffStartStaffListFragment.context, TABLE_COLUMN).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Example: in EMPTY state, position 0 returns 3 and fills the row;
                        // otherwise each position returns 1, giving three staff per row.
                        return when (this@StaffStartStaffListFragment.adapter.state) {
                            DataModelListAdapter.LoadingState.EMPTY -> TABLE_COLUMN
                            else -> 1
                        }
                    }
                }
            }
            adapter = this@StaffStartStaffListFragment.adapter
            setHasFixedSize(true)
            addOnScrollListener(
                object :
                    LoadMoreScrollListener(binding.recyclerView.layoutManager as LinearLayoutManager) {
                    override fun onLoadMore() {
                        this@StaffStartStaffListFragment.presenter.onLoadMore()
                    }
                }
            )
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Shows the overlay right away; a later setRefreshing(false) hides it together with
            // the swipe spinner.
            binding.progressLayout.isVisible = true
            presenter.onRefresh()
        }
        binding.recyclerView.apply {
            // Lets the last items scroll into the bottom padding instead of being clipped above
            // it.
            clipToPadding = false
            setPadding(0, 0, 0, ResourceUtils.getDimensionPixelSize(jp.tallevel.core.R.dimen.default_bottom_margin))
        }

        subscribeRefreshEvents()
    }

    override fun onDidLoad(list: List<Staff>?) {
        // A null list hides the grid and leaves the adapter unchanged.
        binding.recyclerView.isVisible = list != null
        if (list == null) return

        adapter.append(list)
        if (list.isEmpty()) {
            // Posting delays the scroll until after the pending layout pass from the append.
            binding.recyclerView.post {
                binding.recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        // progressLayout is shared with showProgress, so whichever of the two runs last decides
        // whether it shows.
        binding.progressLayout.isVisible = refreshing
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun showProgress(show: Boolean) {
        binding.progressLayout.isVisible = show
        binding.progress.isVisible = show
    }

    override fun reset() {
        // Only clears the view side; refreshAll pairs it with a presenter refresh.
        binding.recyclerView.smoothScrollToPosition(0)
        adapter.reset()
    }

    override fun onDataClick(data: Staff, position: Int) {
        // Only the id and name are passed; position is unused.
        startActivity(StaffStartStaffDetailActivity.createIntent(data.id, data.name))
    }

    protected fun refreshAll() {
        reset()
        refreshPresenter()
        // Skipped when the fragment is not attached, so no reload is started then.
        if (isAdded) presenter.onRefresh()
    }

    /**
     * Empty hook, called at the end of setupViews after the adapter exists, so an override can
     * call refreshAll.
     */
    protected open fun subscribeRefreshEvents() {}
}
