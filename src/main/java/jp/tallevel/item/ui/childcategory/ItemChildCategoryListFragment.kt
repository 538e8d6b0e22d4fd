/*
 * Shows a category's children taken from the fragment arguments rather than from a request, and
 * routes taps through the presenter back to the navigation callbacks here. newInstance writes the
 * arguments that the lazy properties read, so the fragment must be created through it. setupViews
 * builds the adapter and gives the argument lists to the presenter. onDidLoad fills the adapter,
 * and reset, run on pull to refresh, empties it and hands the same lists over again.
 */
package jp.tallevel.item.ui.childcategory

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentItemChildCategoryBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.datamodel.Banner
import jp.tallevel.datamodel.BannerList
import jp.tallevel.datamodel.ItemCategory
import jp.tallevel.item.ui.category.ItemCategoryListAdapter
import jp.tallevel.item.ui.searchresults.ItemSearchResultsActivity

/**
 * Lists the child categories of one category, under the banners handed on by the parent list.
 */
class ItemChildCategoryListFragment :
    FragmentBase<ItemChildCategoryListContract.View, ItemChildCategoryListContract.Presenter, FragmentItemChildCategoryBinding>(),
    ItemChildCategoryListContract.View {

    override val viewResourceId: Int = R.layout.fragment_item_child_category

    private lateinit var adapter: ItemCategoryListAdapter
    /**
     * Throws if the argument is missing; newInstance always writes it.
     */
    private val category: ItemCategory by lazy { requireArguments().getParcelable<ItemCategory>(KEY_CATEGORY)!! }
    private val children: List<ItemCategory> by lazy { requireArguments().getParcelableArrayList<ItemCategory>(KEY_LIST)!! }
    /**
     * Null when the parent list had no banners, since newInstance accepts null.
     */
    private val banners: BannerList? by lazy { requireArguments().getParcelable<BannerList>(KEY_BANNERS) }

    override fun createPresenter(): ItemChildCategoryListContract.Presenter = ItemChildCategoryListPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First read of the category, so the arguments must already be set by this point; the id
        // is sent as a string.
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_item_child_category), category.name, category.id.toString()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun setupViews() {
        // The adapter and listeners are set up only on a fresh view; the lateinit adapter must
        // exist before reset or onDidLoad run.
        if (isViewRestored) return
        adapter = ItemCategoryListAdapter(requireContext(), object : ItemCategoryListAdapter.OnClickListener {
            override fun onHeaderClick(data: BannerList) {
                // Only the first banner of the header is acted on; an empty banner list does
                // nothing.
                data.banners.firstOrNull()?.let { presenter.onClickBanner(it) }
            }

            override fun onDataClick(data: ItemCategory, position: Int) = presenter.onDataClick(data)
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
        presenter.setListData(children, banners)
    }

    /**
     * The list is refilled from the same arguments, not fetched again, and then the refresh
     * spinner is stopped.
     */
    override fun reset() {
        adapter.reset()
        presenter.setListData(children, banners)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun onDidLoad(categories: List<ItemCategory>, banners: BannerList?) {
        adapter.appendIfChanged(banners, categories)
    }

    override fun openWebView(category: ItemCategory) {
        // A category without a url does nothing.
        category.url?.let { openWebSite(it) }
    }

    override fun moveToSearchResults(category: ItemCategory) {
        startActivity(ItemSearchResultsActivity.createIntent(category))
    }

    override fun moveToChildCategoryList(category: ItemCategory) {
        // The same banners are passed on, so every deeper level of child lists shows the banners
        // this level received.
        startActivity(ItemChildCategoryListActivity.createIntent(category, ArrayList(category.childCategories), banners))
    }

    /**
     * Banners without a url, or of view type NONE, do nothing.
     */
    override fun openBanner(banner: Banner) {
        val url = banner.url ?: return
        when (banner.viewType) {
            Banner.ViewType.WEBVIEW -> openWebSite(url)
            Banner.ViewType.URL_SCHEME -> openUrlScheme(url)
            else -> {}
        }
    }

    /**
     * Drops the list so its rows and banner pages are let go when the screen closes.
     */
    fun release() {
        // isBinding guards against calls made after the view's binding is gone.
        if (isBinding) binding.recyclerView.adapter = null
    }

    companion object {
        private const val KEY_CATEGORY = "category"
        private const val KEY_LIST = "list"
        private const val KEY_BANNERS = "banners"

        /**
         * children must be an ArrayList because it is stored with putParcelableArrayList.
         */
        fun newInstance(category: ItemCategory, children: ArrayList<ItemCategory>, banners: BannerList?): ItemChildCategoryListFragment =
            ItemChildCategoryListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CATEGORY, category)
                    putParcelableArrayList(KEY_LIST, children)
                    putParcelable(KEY_BANNERS, banners)
                }
            }
    }
}
