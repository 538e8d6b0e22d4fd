/*
 * Shows the store areas as a list of prefectures in a RecyclerView with pull to refresh, and
 * passes user actions to StoreAreaListPresenter. The presenter drives setup: its onViewCreated
 * calls back into setupViews, which must create the adapter before onStart reads the adapter's
 * loading state. Fetched lists come back through reset and then onDidLoad. A tapped row becomes a
 * PrefectureImpl that opens StoreSearchActivity.
 */
package jp.tallevel.store.ui.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StoreAreaBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.SectionDataListAdapter
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.core.ui.list.ListDividerDecoration
import jp.tallevel.datamodel.PrefectureImpl
import jp.tallevel.datamodel.StorePrefecture
import jp.tallevel.store.ui.search.kotlin.StoreSearchActivity

class StoreAreaListFragment :
        FragmentBase<StoreAreaListContract.View, StoreAreaListContract.Presenter, StoreAreaBinding>(), StoreAreaListContract.View {

    override val viewResourceId = R.layout.store_area

    init {
        // Passes a ScreenView, labelled from a string resource, to the base class when the
        // fragment is constructed, before any view exists.
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_store_search)))
    }

    /**
     * Assigned only in setupViews; reading it earlier, for example in onStart, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: StoreAreaListAdapter

    override fun createPresenter(): StoreAreaListContract.Presenter = StoreAreaListPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        // Reports whether the adapter already holds data, so the presenter fetches only on the
        // first start. Coming back from the search screen with a loaded list does not refetch.
        presenter.onStart(adapter.state != SectionDataListAdapter.LoadingState.NOT_LOADED)
    }

    override fun setupViews() {
        val context = requireContext()
        adapter = StoreAreaListAdapter(context, object : StoreAreaListAdapter.OnClickListener {
            override fun onDataClick(section: String, data: StorePrefecture, position: Int) {
                // Only the tapped prefecture is forwarded; the section and position are ignored.
                presenter.onClick(data)
            }
        })

        binding.recyclerView.adapter = adapter

        // A new LinearLayoutManager defaults to vertical, so the divider matches the layout
        // manager set on the next line.
        binding.recyclerView.addItemDecoration(ListDividerDecoration(context, LinearLayoutManager(activity).orientation))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Scroll callbacks can still arrive after the fragment is detached, and
                // requireActivity would throw then.
                if (!isAdded) return
                super.onScrollStateChanged(recyclerView, newState)

                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Every scroll state change hides the keyboard. A drag also moves focus to the
                // list, taking it from whichever view held it.
                imm.hideSoftInputFromWindow(recyclerView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    recyclerView.requestFocus()
                }
            }
        })

        // Pull to refresh; the presenter ignores it while loading is true.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
    }

    override fun onDidLoad(dataList: List<StorePrefecture>) {
        // Appends rather than replaces; the presenter calls reset first, so a refresh does not
        // duplicate rows.
        adapter.append(dataList)
        // Adds bottom padding only when there are rows, so an empty result gets 0 and leaves no
        // blank gap.
        binding.recyclerView.setPadding(0, 0, 0, if (dataList.isEmpty()) 0 else ResourceUtils.getDimensionPixelSize(R.dimen.default_margin))
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun reset() {
        adapter.reset()
    }

    override fun search(prefecture: PrefectureImpl) {
        startActivity(StoreSearchActivity.createIntent(prefecture))
    }

}
