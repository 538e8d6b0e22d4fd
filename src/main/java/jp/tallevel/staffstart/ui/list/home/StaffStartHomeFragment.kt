/*
 * Shows a two-column grid of coordinates under an optional full-width tag header, with a sort
 * spinner, a filter-status label, pull-to-refresh and paging on scroll. The fragment forwards user
 * actions to StaffStartHomePresenter, which loads data and calls back through the contract methods
 * onDidLoad, showOnlyTags, setRefreshing, showProgress and reset. The fragment and presenter share
 * queryParam, whose sort type is replaced on each new spinner choice before the presenter is asked
 * to search again. A refresh request for the ALL tab on the event bus resets the sort, clears the
 * presenter's search and reloads.
 */
package jp.tallevel.staffstart.ui.list.home

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.event.StaffStartEvent
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentStaffstartHomeTabBinding
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.DataModelListAdapter.LoadingState
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.core.ui.listener.LoadMoreScrollListener
import jp.tallevel.datamodel.StaffStartSetting
import jp.tallevel.datamodel.staffstart.Coordinates
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam.SortType
import jp.tallevel.datamodel.staffstart.TagList
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam
import jp.tallevel.staffstart.domain.model.StaffStartPageEmptySetting
import jp.tallevel.staffstart.ui.detail.coordinates.StaffStartCoordinateDetailActivity
import jp.tallevel.staffstart.ui.detail.staff.StaffStartStaffDetailActivity
import jp.tallevel.staffstart.ui.list.StaffStartGridItemDecoration
import jp.tallevel.staffstart.ui.list.container.StaffStartListContainerInterface
import jp.tallevel.staffstart.ui.list.coordinates.StaffStartCoordinateListActivity
import jp.tallevel.staffstart.ui.list.coordinates.StaffStartCoordinateListAdapter.OnItemClickListener
import jp.tallevel.staffstart.ui.search.coordinates.StaffStartSearchCoordinatesActivity

class StaffStartHomeFragment :
    FragmentBase<StaffStartHomeContract.View, StaffStartHomeContract.Presenter, FragmentStaffstartHomeTabBinding>(),
    StaffStartHomeContract.View, OnItemClickListener {
    /**
     * Built in setupViews only when the view is not restored; the span lookup and every load
     * callback read it, so it must be set before any of them run.
     */
    private lateinit var adapter: StaffStartHomeAdapter

    private lateinit var sortTypeAdapter: StaffStartCoordinatesSortTypeAdapter

    /**
     * The presenter is given this fragment as its view, so its results come back through the View
     * methods below.
     */
    override fun createPresenter(): StaffStartHomeContract.Presenter {
        return StaffStartHomePresenter(
            this
        )
    }

    /**
     * Evaluated once; it is null when the parent fragment is not a
     * StaffStartListContainerInterface, and then onViewCreated sets no screen. Title and index are
     * those of the ALL tab, with the index turned into a string.
     */
    private val screenView: ScreenView? by lazy {
        val listContainer = parentFragment as? StaffStartListContainerInterface ?: return@lazy null
        val type = StaffStartSetting.TabType.ALL
        ScreenView(
            ResourceUtils.getString(R.string.ea_staffstart_index),
            listContainer.getTabTitle(type),
            listContainer.getTabIndex(type).toString()
        )
    }
    /**
     * Used by updateFilter and sendChangeSortTypeEvent, while the other lookups call ResourceUtils
     * directly.
     */
    var resourceUtils = ResourceUtils

    override val viewResourceId: Int
        get() = R.layout.fragment_staffstart_home_tab

    /**
     * Starts with NEWER sorting, the same value getSortType falls back to.
     */
    override var queryParam: StaffStartCoordinatesQueryParam =
        StaffStartCoordinatesQueryParam(sortType = SortType.NEWER)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()

        screenView?.let {
            setScreen(it)
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
        // Runs on every start, so the filter label also catches changes made while the search
        // screen opened from the filter area was in front.
        updateFilter()
    }

    /**
     * Holds the event-bus subscription; it is cleared in onDestroy.
     */
    private val disposable = CompositeDisposable()

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    override fun setupViews() {
        // On a restored view, everything below is skipped and the existing adapter and listeners
        // are kept.
        if (isViewRestored) {
            return
        }

        // アダプタを作成
        adapter = StaffStartHomeAdapter(
            requireContext(),
            this,
            StaffStartHomeAdapter.TagClickListener { tag ->
                startActivity(
                    StaffStartCoordinateListActivity.createIntent(
                        title = "#${tag.name}",
                        queryParam = StaffStartCoordinatesQueryParam(tags = listOf(tag))
                    )
                )
            }
        ).apply {
            // Null when the fragment was built without an empty setting; see newInstance.
            emptySetting = getEmptySetting(arguments)
        }
        binding.recyclerView.adapter = adapter

        // レイアウトを設定
        binding.recyclerView.apply {
            // The grid has two columns. With a header and three coordinates, position 0 fills a
            // row, positions 1 and 2 share the next and position 3 sits alone; in the EMPTY state
            // every item fills the row.
            layoutManager = GridLayoutManager(context, TABLE_COLUMN).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val homeAdapter = this@StaffStartHomeFragment.adapter
                        // 一覧が空の時は幅2カラム分(全カラム)占有させる
                        if (homeAdapter.state == LoadingState.EMPTY) return 2
                        // タグは幅2カラム分(全カラム)占有させる
                        if (homeAdapter.headerData != null && position == 0) {
                            return 2
                        }
                        return 1
                    }
                }
            }
            addItemDecoration(StaffStartGridItemDecoration(TABLE_COLUMN))
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            // The cast works because GridLayoutManager extends LinearLayoutManager; the layout
            // manager must already be set above, or the cast fails.
            addOnScrollListener(object :
                LoadMoreScrollListener(binding.recyclerView.layoutManager as LinearLayoutManager) {
                override fun onLoadMore() {
                    presenter.onLoadMore()
                }
            })
            // With the bottom padding set below, items can scroll into the padded area instead of
            // being cut off at it.
            clipToPadding = false
        }
        binding.recyclerView.setPadding(
            0,
            0,
            0,
            ResourceUtils.getDimensionPixelSize(R.dimen.default_mini_margin)
        )

        // リフレッシュ設定
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Progressを表示する
            binding.progressLayout.visibility = View.VISIBLE

            // リフレッシュリクエスト
            presenter.onRefresh()
        }

        // 絞り込みエリア
        binding.layoutFilterStatus.setOnClickListener {
            startActivity(
                StaffStartSearchCoordinatesActivity.createIntent()
            )
        }

        // ラベルのソートボックス項目設定
        sortTypeAdapter = StaffStartCoordinatesSortTypeAdapter(requireContext()).apply {
            addAll(SortType.values().toList())
        }
        binding.labelSort.adapter = sortTypeAdapter
        binding.labelSort.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                idx: Int,
                id: Long
            ) {
                // Spinner indexes map to SortType entries by position.
                val sortType = getSortType(idx)

                val newQueryParam = queryParam.copy(sortType = sortType)
                // An unchanged sort stops here, so a repeated selection or the callback the
                // spinner delivers for its current item sends no analytics event and starts no
                // search.
                if (newQueryParam == queryParam) {
                    return
                }
                sendChangeSortTypeEvent(sortType)
                queryParam = newQueryParam

                // 絞り込み状態を設定
                presenter.isCustomSearch = true

                // コーディネート検索条件をセット
                presenter.onSetNewCondition()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // 検索クリアのイベントを監視
        subscribeRefreshEvents()
    }

    /**
     * This overload replaces or adds the tag header along with the items; the one below appends
     * items only.
     */
    override fun onDidLoad(tagList: TagList?, list: List<Coordinates>) {
        adapter.append(tagList, list)
    }

    override fun onDidLoad(list: List<Coordinates>) {
        adapter.append(list)
    }

    override fun showOnlyTags(tagList: TagList?) {
        adapter.showOnlyHeader(tagList)
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Refreshが終わったらProgressを非表示にする
        binding.progressLayout.visibility = View.VISIBLE.takeIf { refreshing } ?: View.GONE
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    /**
     * Unlike setRefreshing, this also toggles the progress indicator itself, covering the whole
     * screen during a full reload.
     */
    override fun showProgress(show: Boolean) {
        binding.progressLayout.visibility = View.VISIBLE.takeIf { show } ?: View.GONE
        binding.progress.visibility = View.VISIBLE.takeIf { show } ?: View.GONE
    }

    override fun reset() {
        // Scrolls to the top before the adapter is cleared.
        binding.recyclerView.smoothScrollToPosition(0)
        adapter.reset()
    }

    override val currentSortType: SortType
        get() = getSortType(binding.labelSort.selectedItemPosition)

    override fun onMainClicked(data: Coordinates, position: Int) = startActivity(
        StaffStartCoordinateDetailActivity.createIntent(
            coordinateId = data.id,
            title = ResourceUtils.getString(R.string.staff_start_coordinate_detail_title)
        )
    )

    override fun onStaffClicked(data: Coordinates, position: Int) {
        // Coordinates without a staff only log a warning and open nothing.
        val staff = data.staff ?: run {
            MGReLogger.w("staff is null")
            return
        }
        startActivity(
            StaffStartStaffDetailActivity.createIntent(
                staffId = staff.id,
                title = staff.name
            )
        )
    }

    /**
     * The label's icon and text follow presenter.isFiltered() only, not the sort choice.
     */
    private fun updateFilter() {
        if (presenter.isFiltered()) {
            binding.labelFilteringStatus.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_filtered,
                0,
                0,
                0
            )
            binding.labelFilteringStatus.text =
                resourceUtils.getString(R.string.staffstart_home_filtered_label)
        } else {
            binding.labelFilteringStatus.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_filter,
                0,
                0,
                0
            )
            binding.labelFilteringStatus.text =
                resourceUtils.getString(R.string.staffstart_home_not_filtered_label)
        }
    }

    private fun getSortType(idx: Int): SortType {
        // Any index outside the enum, such as -1, falls back to NEWER instead of throwing.
        if (idx < 0 || idx >= SortType.values().size) {
            return SortType.NEWER
        }
        return SortType.values()[idx]
    }

    // ---------------------------------------------------------------------------------------------
    // Private Method

    private fun subscribeRefreshEvents() {
        // Only requests for the ALL tab are handled, and they are observed on the main thread
        // because they touch views.
        RxEventBus.toFlowable(StaffStartEvent.StaffStartListRefreshRequestEvent::class.java)
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribeBy(
                onNext = {
                    if (it.tabType == StaffStartSetting.TabType.ALL) {
                        // ソートの初期化
                        showProgress(true) // 画面全体をローディングさせる
                        // Posting defers the reset until after the progress overlay has been
                        // shown. The sort goes back to the first spinner entry before the
                        // presenter clears its search and reloads, and the filter label is updated
                        // last.
                        binding.root.post {
                            binding.labelSort.setSelection(0)

                            presenter.onSearchReset()
                            presenter.onRefresh()

                            updateFilter()
                        }
                    }
                }
            )
            .addTo(disposable)
    }

    /**
     * Clears the list and scrolls up, resets the presenter through the base class, and reloads
     * only while the fragment is attached.
     */
    private fun refreshAll() {
        reset()
        refreshPresenter()
        if (isAdded) {
            presenter.onRefresh()
        }
    }

    private fun sendChangeSortTypeEvent(sortType: SortType) {
        val event = Event(
            category = resourceUtils.getString(R.string.ea_staffstart_index),
            action = resourceUtils.getString(R.string.ea_staffstart_coordinate_list_sort),
            label = when (sortType) {
                SortType.NEWER -> resourceUtils.getString(R.string.ea_staffstart_coordinate_list_sort_new)
                SortType.POPULAR -> resourceUtils.getString(R.string.ea_staffstart_coordinate_list_sort_pv)
            }
        )
        sendEvent(event)
    }

    companion object {
        /**
         * The span lookup's literal 2 and the item decoration both match this column count.
         */
        private const val TABLE_COLUMN = 2

        private const val KEY_EMPTY_SETTING = "key_empty_setting"

        /**
         * The empty setting may be null and is stored in the arguments bundle; setupViews reads it
         * back through getEmptySetting.
         */
        fun newInstance(emptySetting: StaffStartPageEmptySetting?): StaffStartHomeFragment {
            return StaffStartHomeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_EMPTY_SETTING, emptySetting)
                }
            }
        }

        fun getEmptySetting(bundle: Bundle?): StaffStartPageEmptySetting? {
            // Returns null when there is no bundle or no value stored under the key.
            return bundle?.getParcelable(KEY_EMPTY_SETTING)
        }
    }
}
