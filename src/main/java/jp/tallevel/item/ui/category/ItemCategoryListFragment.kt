/*
 * Shows the item categories under a keyword and barcode search bar and leaves the decisions to
 * ItemCategoryListPresenter. When the view is created, the presenter picks a display type and the
 * fragment builds the matching adapter and layout manager. On start the presenter loads the
 * categories and hands them back through onDidLoad. Category and banner clicks go back to the
 * presenter, which calls the navigation methods here.
 */
package jp.tallevel.item.ui.category

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentItemCategoryBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.DataModelListAdapter
import jp.tallevel.core.ui.DataModelListAdapterWithOptionalHeader
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.datamodel.Banner
import jp.tallevel.datamodel.BannerList
import jp.tallevel.datamodel.ItemCategory
import jp.tallevel.datamodel.TopCategoryLayoutSetting.CategoryPictureCardStyle
import jp.tallevel.item.ui.category.ItemCategoryListPresenter.ItemCategoryDisplayType
import jp.tallevel.item.ui.childcategory.ItemChildCategoryListActivity
import jp.tallevel.item.ui.searchresults.ItemSearchResultsActivity

/**
 * Item category list with the keyword / barcode search bar, shown as the item tab's root or in
 * ItemCategoryListActivity. The list is laid out as the presenter's display type says.
 */
class ItemCategoryListFragment :
    FragmentBase<ItemCategoryListContract.View, ItemCategoryListContract.Presenter, FragmentItemCategoryBinding>(),
    ItemCategoryListContract.View {

    override val viewResourceId: Int = R.layout.fragment_item_category

    /**
     * Set in setupViews to the adapter that matches the display type. onDidLoad and
     * moveToChildCategoryList read it, so setupViews must run first.
     */
    private lateinit var adapter: DataModelListAdapterWithOptionalHeader<BannerList, *, ItemCategory, *, *>

    override fun createPresenter(): ItemCategoryListContract.Presenter = ItemCategoryListPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the screen view reported to engagement analytics.
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_item_category)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter answers with setupViews, which uses binding.
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        // The presenter loads only until the first success.
        presenter.onStart()
    }

    override fun setupViews(displayType: ItemCategoryDisplayType, pictureCardStyle: CategoryPictureCardStyle) {
        // Returns before any setup when isViewRestored is true.
        if (isViewRestored) return

        val itemLocator = MGReBaseApplication.instance.itemLocator
        binding.searchView.scanTypes = itemLocator.scanBarcodeType
        // Keyword and barcode submissions go straight to the app's item locator, not through the
        // presenter.
        binding.searchView.textListener = object : ItemSearchView.OnTextListener {
            override fun onTextSubmitted(queryString: String) = itemLocator.onQuerySubmitted(requireContext(), queryString)
            override fun onBarcodeSubmitted(barcodeString: String) = itemLocator.onBarcodeDetected(requireContext(), barcodeString)
        }

        val context = requireContext()
        when (displayType) {
            ItemCategoryDisplayType.GRID -> {
                // Each cell is one column wide: on a screen 1080 px wide, 1080 / 2 gives 540 px.
                val adapter = ItemCategoryGridListAdapter(resources.displayMetrics.widthPixels / GRID_COLUMNS, context, clickListener)
                binding.recyclerView.layoutManager = GridLayoutManager(context, GRID_COLUMNS).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // Category cells take one of the two spans. Header and empty rows take
                        // both spans and fill the row.
                        override fun getSpanSize(position: Int): Int =
                            if (adapter.getItemViewType(position) == DataModelListAdapter.VIEW_TYPE_DATA) 1 else GRID_COLUMNS
                    }
                }
                // The local adapter is needed above for getItemViewType, so it is stored into the
                // field here.
                this.adapter = adapter
            }
            ItemCategoryDisplayType.PICTURE_CARD -> {
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                adapter = ItemCategoryPictureCardAdapter(context, pictureCardStyle, clickListener)
            }
            ItemCategoryDisplayType.LIST -> {
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                adapter = ItemCategoryListAdapter(context, clickListener)
            }
        }
        binding.recyclerView.adapter = adapter
        // Pull-to-refresh reloads through the presenter, which clears the spinner when the request
        // completes.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun onDidLoad(categories: List<ItemCategory>, banners: BannerList?) {
        // Clears the earlier rows first, so a refresh replaces the list instead of adding to it.
        adapter.reset()
        adapter.append(banners, categories)
    }

    /**
     * One listener serves every adapter. It implements both OnClickListener types, and the picture
     * card adapter takes the list one.
     */
    private val clickListener = object : ItemCategoryListAdapter.OnClickListener, ItemCategoryGridListAdapter.OnClickListener {
        override fun onHeaderClick(data: BannerList) {
            // The picture card header passes a list that holds only the tapped banner, so the
            // first entry is that banner. An empty list does nothing.
            data.banners.firstOrNull()?.let { presenter.onClickBanner(it) }
        }

        override fun onDataClick(data: ItemCategory, position: Int) {
            presenter.onDataClick(data)
        }
    }

    override fun openWebView(category: ItemCategory) {
        // Nothing opens when the category has no url.
        category.url?.let { openWebSite(it) }
    }

    override fun moveToSearchResults(category: ItemCategory) {
        startActivity(ItemSearchResultsActivity.createIntent(category))
    }

    /**
     * The child list shows the same banners as this one.
     */
    override fun moveToChildCategoryList(category: ItemCategory) {
        // childCategories is copied into an ArrayList before it goes into the intent.
        startActivity(ItemChildCategoryListActivity.createIntent(category, ArrayList(category.childCategories), adapter.headerData))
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

    companion object {
        /**
         * The grid's column count, used for the layout manager and to divide the screen width.
         */
        private const val GRID_COLUMNS = 2

        fun newInstance(): ItemCategoryListFragment = ItemCategoryListFragment()
    }
}
