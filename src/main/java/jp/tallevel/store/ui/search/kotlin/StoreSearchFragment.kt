/*
 * Shows a paged list of store locations searched by a prefecture or a text query, taking its
 * options from fragment arguments. The host builds an Intent with createIntent and turns it into
 * the fragment with createFromIntent. On view creation the fragment records a screen view and
 * hands control to the presenter, which calls back setupViews, reset, onDidLoad and setRefreshing.
 * Load-more scrolling, pull-to-refresh and row taps are all forwarded to the presenter, and only
 * moveToStoreDetail opens the detail screen.
 */
package jp.tallevel.store.ui.search.kotlin

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StoreSearchBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.core.ui.list.ListDividerDecoration
import jp.tallevel.core.ui.listener.LoadMoreScrollListener
import jp.tallevel.datamodel.PrefectureImpl
import jp.tallevel.datamodel.StoreLocationWithoutDistance
import jp.tallevel.store.domain.model.StoreSearchOptions
import jp.tallevel.store.ui.detail.kotlin.StoreDetailActivity

/**
 * Stores found by prefecture or free text, paged as the list scrolls.
 */
class StoreSearchFragment : FragmentBase<StoreSearchContract.View, StoreSearchContract.Presenter, StoreSearchBinding>(),
    StoreSearchContract.View, StoreSearchAdapter.OnClickListener {

    override val viewResourceId: Int = R.layout.store_search

    private lateinit var adapter: StoreSearchAdapter

    /**
     * Read from the arguments on every access. The !! throws when the fragment was built without
     * options, so it must come from createFromIntent with an Intent that carries them.
     */
    override val searchOptions: StoreSearchOptions
        get() = requireArguments().getParcelable(SEARCH_OPTIONS_KEY)!!

    override fun createPresenter(): StoreSearchContract.Presenter = StoreSearchPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The prefecture code and the query go into the screen view as they are, and the safe
        // calls let the code be null.
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_store_search), searchOptions.prefecture?.code?.toString(), searchOptions.query))
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun setupViews() {
        // Skipped when the view is restored, so the decoration and scroll listener are not added a
        // second time. Adding them twice would draw doubled dividers and call onLoadMore twice per
        // trigger.
        if (isViewRestored) return
        adapter = StoreSearchAdapter(requireContext(), this)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(ListDividerDecoration(requireContext(), layoutManager.orientation))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : LoadMoreScrollListener(layoutManager) {
            override fun onLoadMore() {
                presenter.onLoadMore()
            }
        })
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
    }

    override fun reset() {
        adapter.reset()
    }

    override fun onDidLoad(stores: List<StoreLocationWithoutDistance>) {
        adapter.append(stores)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun moveToStoreDetail(storeLocation: StoreLocationWithoutDistance) {
        startActivity(StoreDetailActivity.createIntent(storeLocation.id))
    }

    override fun onDataClick(section: String, data: StoreLocationWithoutDistance, position: Int) {
        presenter.onClick(data)
    }

    companion object {
        private const val SEARCH_OPTIONS_KEY = "search_options"

        fun createIntent(prefecture: PrefectureImpl) = createIntent(StoreSearchOptions(prefecture = prefecture))

        fun createIntent(query: String) = createIntent(StoreSearchOptions(query = query))

        /**
         * The Intent carries only the options extra. createFromIntent copies it into the
         * arguments, and a missing extra stores null, which makes searchOptions throw.
         */
        private fun createIntent(options: StoreSearchOptions) = Intent().putExtra(SEARCH_OPTIONS_KEY, options)

        fun createFromIntent(intent: Intent) = StoreSearchFragment().apply {
            arguments = Bundle().apply { putParcelable(SEARCH_OPTIONS_KEY, intent.getParcelableExtra<StoreSearchOptions>(SEARCH_OPTIONS_KEY)) }
        }
    }
}
