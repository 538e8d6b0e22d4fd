/*
 * Shows the favourite stores list and its edit mode as the view of FavoriteStoresPresenter, which
 * decides when to load, toggle rows and remove stores. Rows live in a FavoriteStoresAdapter built
 * in setupViews. Loaded rows and the edit flag are written in onSaveInstanceState and read back in
 * onCreate. onStart tells the presenter whether saved rows are waiting, so that it restores them
 * instead of fetching. The header button lives in the activity; this fragment passes its clicks to
 * the presenter and sets its label for the current mode.
 */
package jp.tallevel.store.ui.favorite.kotlin

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.brimetec.engagementanalytics.Event
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FavoriteStoresBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.core.ui.list.ListDividerDecoration
import jp.tallevel.datamodel.FavoriteStore
import jp.tallevel.store.domain.model.FavoriteStoreViewModel
import jp.tallevel.store.ui.detail.kotlin.StoreDetailActivity

/**
 * Favourite stores. The activity's header button switches edit mode, in which rows get check
 * boxes and the chosen stores are removed together.
 */
class FavoriteStoresFragment : FragmentBase<FavoriteStoresContract.View, FavoriteStoresContract.Presenter, FavoriteStoresBinding>(),
    FavoriteStoresContract.View, FavoriteStoresAdapter.OnClickListener {

    override val viewResourceId: Int = R.layout.favorite_stores

    /**
     * Built in setupViews; selectedFavoriteStores, onDidLoad, restore and the other members that
     * use it need setupViews to have run first.
     */
    private lateinit var adapter: FavoriteStoresAdapter

    /** Rows saved across recreation, handed to restore() once. */
    private var savedStores: List<FavoriteStoreViewModel>? = null

    /**
     * Set by the presenter; read back in onCreate and applied to the check boxes in setupViews.
     */
    override var editable = false

    /**
     * True once the adapter holds a loaded or restored list; only then does onSaveInstanceState
     * write anything.
     */
    override var isLoaded = false

    /**
     * Built anew on each read from the rows whose isSelected is set, in list order.
     */
    override val selectedFavoriteStores: List<FavoriteStore>
        get() = adapter.items.filter { it.isSelected }.map { it.favoriteStore }

    override fun createPresenter(): FavoriteStoresContract.Presenter = FavoriteStoresPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation savedInstanceState is null, so savedStores stays null and editable is
        // false.
        savedStores = savedInstanceState?.getParcelableArrayList(KEY_STORES)
        editable = savedInstanceState?.getBoolean(KEY_EDITABLE) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        // True only while saved rows are waiting, so the presenter restores them instead of
        // loading.
        presenter.onStart(savedStores != null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Before the first load nothing is saved, so a recreation then fetches again and starts
        // outside edit mode.
        if (isLoaded) {
            // Copied into an ArrayList because putParcelableArrayList takes one.
            outState.putParcelableArrayList(KEY_STORES, ArrayList(adapter.items))
            outState.putBoolean(KEY_EDITABLE, editable)
        }
        super.onSaveInstanceState(outState)
    }

    override fun setupViews() {
        val context = requireContext()
        adapter = FavoriteStoresAdapter(context, this, FavoriteStoresAdapter.EmptyMessage(
            ResourceUtils.getString(R.string.store_favorites_empty_title),
            ResourceUtils.getString(R.string.store_favorites_empty_message)))
        // Taken from editable so that a restored edit mode keeps its check boxes.
        adapter.checkboxVisible = editable
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(ListDividerDecoration(context, layoutManager.orientation))
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }

        // The toolbar's back arrow closes the whole activity.
        requireActivity().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { requireActivity().finish() }
        // When the activity has no such button, no listener is set and edit mode cannot be
        // entered.
        headerButton?.setOnClickListener { presenter.onHeaderMenuClick() }
        // Labels the header button for the current mode, including a restored one.
        sendEditModeEvent()
    }

    /**
     * Looked up in the activity on each use; null when detached or when the layout lacks the view.
     */
    private val headerButton: TextView?
        get() = activity?.findViewById(R.id.button)

    override fun onDidLoad(favoriteStores: List<FavoriteStore>) {
        isLoaded = true
        // Appends, so the presenter calls reset before this to drop the old rows.
        adapter.append(FavoriteStoreViewModel.convert(favoriteStores))
    }

    override fun onDidUpdate(favoriteStores: List<FavoriteStore>) {
        // Replaces every row with the list the server returned after a removal.
        adapter.set(FavoriteStoreViewModel.convert(favoriteStores))
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    /**
     * Only the first call after recreation does anything. Clearing savedStores makes later onStart
     * calls pass false, and the presenter then finds isLoaded set and does not fetch.
     */
    override fun restore() {
        savedStores?.let {
            isLoaded = true
            adapter.append(it)
            savedStores = null
        }
    }

    override fun reset() {
        // Empties the adapter; isLoaded stays false until onDidLoad sets it again.
        isLoaded = false
        adapter.reset()
    }

    override fun toggle(favoriteStore: FavoriteStoreViewModel, position: Int) {
        favoriteStore.toggle()
        // The payload carries only the new selected state, so the row can be rebound with just
        // that.
        adapter.notifyItemChanged(position, FavoriteStoresAdapter.SelectStatePayload(favoriteStore.isSelected))
    }

    override fun showCheckbox() {
        adapter.checkboxVisible = true
    }

    override fun hideCheckbox() {
        adapter.checkboxVisible = false
    }

    /**
     * Tells the header button of the mode: "edit" outside it, "delete" in it.
     */
    override fun sendEditModeEvent() {
        headerButton?.setText(if (editable) R.string.store_favorites_delete else R.string.store_favorites_edit)
    }

    /**
     * The label is how many stores were removed.
     */
    override fun sendDeleteFavoriteStoresEvent(stores: List<Long>) {
        // Removing 3 stores sends the label "3".
        sendEvent(Event(ResourceUtils.getString(R.string.ea_event_store_fav_store),
            ResourceUtils.getString(R.string.ea_event_store_fav_store_off), null, stores.size.toString()))
    }

    override fun moveToDetailStore(storeId: Long) {
        startActivity(StoreDetailActivity.createIntent(storeId))
    }

    override fun onDataClick(data: FavoriteStoreViewModel, position: Int) {
        presenter.onDataClick(data, position)
    }

    companion object {
        private const val KEY_STORES = "favorite_stores"
        private const val KEY_EDITABLE = "editable"

        fun newInstance() = FavoriteStoresFragment()
    }
}
