/*
 * The presenter drives loading and hands the result to onDidLoad, which keeps the store and fills
 * the screen through updateViews. Taps on buttons, list rows and pager images go to the presenter,
 * which calls back into the move, open-map and call methods here. The store is written to the
 * bundle on save and read back in onCreate, so after recreation onStart tells the presenter a
 * store is already held. The store id comes from the arguments that createFromIntent fills.
 */
package jp.tallevel.store.ui.detail.kotlin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import jp.co.brimetec.engagementanalytics.Event
import jp.tallevel.app.event.RxFavoriteStoresChangeEvent
import jp.tallevel.app.ui.mediaviewer.MediaViewerActivity
import jp.tallevel.contents.ui.detail.ui.kotlin.ContentDetailActivity
import jp.tallevel.contents.ui.news.kotlin.NewsListAdapter
import jp.tallevel.core.R
import jp.tallevel.core.databinding.StoreDetailBinding
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.ContentBindingAdapter
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.datamodel.News
import jp.tallevel.datamodel.Store
import jp.tallevel.datamodel.StoreFavorite
import jp.tallevel.datamodel.ViewType
import jp.tallevel.datamodel.extensions.isHttp
import jp.tallevel.datamodel.staffstart.Coordinates
import jp.tallevel.datamodel.staffstart.Staff
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesRelatedToStoreParam
import jp.tallevel.staffstart.domain.model.StaffStartStaffRelatedToStoreParam
import jp.tallevel.staffstart.ui.detail.coordinates.StaffStartCoordinateDetailActivity
import jp.tallevel.staffstart.ui.detail.staff.StaffStartStaffDetailActivity
import jp.tallevel.staffstart.ui.list.coordinates.StaffStartCoordinateListActivity
import jp.tallevel.staffstart.ui.list.coordinates.StaffStartCoordinateListAdapter
import jp.tallevel.staffstart.ui.list.staff.StaffStartStaffListActivity
import jp.tallevel.staffstart.ui.list.staff.StaffStartStaffListAdapter
import jp.tallevel.util.LoginAlertUtil
import jp.tallevel.util.setOnDebounceClickListener

/**
 * Store detail: images, labels, address with a route to it, phone, news, and the store's staff
 * and coordinates. The loaded store is kept across recreation.
 */
class StoreDetailFragment : FragmentBase<StoreDetailContract.View, StoreDetailContract.Presenter, StoreDetailBinding>(),
    StoreDetailContract.View {

    override val viewResourceId: Int = R.layout.store_detail

    /**
     * Null until the presenter delivers a store or one is restored; taps that need it do nothing
     * while it is null.
     */
    private var store: Store? = null

    private lateinit var newsAdapter: NewsListAdapter
    private lateinit var staffAdapter: StaffStartStaffListAdapter
    private lateinit var coordinateAdapter: StaffStartCoordinateListAdapter

    override fun createPresenter(): StoreDetailContract.Presenter = StoreDetailPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the view exists; null on first creation.
        store = savedInstanceState?.getParcelable(KEY_STORE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        // Passes whether a store is already held, restored or loaded, letting the presenter choose
        // whether to load.
        presenter.onStart(store != null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        store?.let { outState.putParcelable(KEY_STORE, it) }
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The presenter is told before the base class tears down.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * requireArguments throws without arguments; createFromIntent stores 0 when the intent had no
     * id.
     */
    override fun getStoreId(): Long = requireArguments().getLong(KEY_STORE_ID)

    /**
     * Null, not false, while no store is held.
     */
    override fun isFavorited(): Boolean? = store?.favorited

    override fun setupViews() {
        val context = requireContext()
        // Links the binding finds in the store texts open through open().
        binding.listener = object : ContentBindingAdapter.RegexLinkTextListener {
            override fun onClickUrl(url: String) = open(Uri.parse(url))
        }
        binding.favoriteButton.setOnDebounceClickListener { presenter.onClickFavorite() }
        binding.shopMapButton.setOnDebounceClickListener { presenter.onClickRoute() }
        binding.shopPhoneButton.setOnDebounceClickListener { presenter.onClickPhone() }
        // The phone button and the phone number text act alike.
        binding.phone.setOnDebounceClickListener { presenter.onClickPhone() }
        // The store's own link opens here without the presenter.
        binding.webUrl.setOnDebounceClickListener { store?.link?.url?.let { open(it) } }
        binding.staffReadMoreLabel.setOnDebounceClickListener {
            // The store id goes as a string, with a title built from the store name.
            store?.let { presenter.onTapStaffReadMore(it.id.toString(), ResourceUtils.getString(R.string.store_detail_staff_title, it.name)) }
        }
        binding.staffCoordinateReadMoreLabel.setOnDebounceClickListener {
            store?.let { presenter.onTapStaffCoordinateReadMore(it.id.toString(), ResourceUtils.getString(R.string.store_detail_coordinate_title, it.name)) }
        }

        newsAdapter = NewsListAdapter(context, object : NewsListAdapter.OnClickListener {
            override fun onDataClick(data: News, position: Int) = presenter.onClickNews(data)
        })
        staffAdapter = StaffStartStaffListAdapter(context, object : StaffStartStaffListAdapter.OnClickListener {
            override fun onDataClick(data: Staff, position: Int) = presenter.onTapStoreStaff(data)
        })
        coordinateAdapter = StaffStartCoordinateListAdapter(context, object : StaffStartCoordinateListAdapter.OnClickListener {
            override fun onDataClick(data: Coordinates, position: Int) = presenter.onTapStoreStaffCoordinate(data.id)
        })
        setList(binding.newsList, newsAdapter, RecyclerView.VERTICAL)
        setList(binding.storeStaffRecyclerView, staffAdapter, RecyclerView.HORIZONTAL)
        setList(binding.storeStaffCoordinateRecyclerView, coordinateAdapter, RecyclerView.HORIZONTAL)
    }

    private fun setList(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, orientation: Int) {
        // Each list is linear in the given orientation, not reversed, with nested scrolling off.
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), orientation, false)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
    }

    override fun onDidLoad(store: Store) {
        this.store = store
        updateViews()
    }

    /**
     * Shows the kept store: the binding fills the texts, the lists and images are set here.
     */
    override fun updateViews() {
        val store = store ?: return
        (activity?.findViewById<View>(R.id.toolbar) as? androidx.appcompat.widget.Toolbar)?.title = store.name
        binding.store = store
        // A new pager adapter per update replaces the old images.
        binding.viewPager.adapter = ImagePagerAdapter(store.images)
        // Old labels are removed first, so updating twice doesn't duplicate them.
        binding.labelLayout.removeAllViews()
        store.labels.forEach { label ->
            binding.labelLayout.addView(TextView(requireContext()).apply {
                text = label.name
                // Padding is horizontal only.
                val padding = ResourceUtils.getDimensionPixelSize(R.dimen.default_mini_margin)
                setPadding(padding, 0, padding, 0)
            })
        }
        // Each list is reset before filling for the same reason; without staffStart the staff and
        // coordinate lists stay empty.
        newsAdapter.reset()
        newsAdapter.append(store.news)
        staffAdapter.reset()
        coordinateAdapter.reset()
        store.staffStart?.let {
            staffAdapter.append(it.staff)
            coordinateAdapter.append(it.coordinates)
        }
    }

    override fun showLoginAlert() {
        LoginAlertUtil.showDialog(requireContext())
    }

    override fun moveToNews(news: News) {
        // Native news opens the content detail, and web view and URL scheme news open their URL.
        // Any other type, or news without a URL, does nothing.
        when (news.viewType) {
            ViewType.NATIVE -> startActivity(ContentDetailActivity.createIntent(news))
            ViewType.WEBVIEW, ViewType.URL_SCHEME -> news.url?.let { open(it) }
            else -> {}
        }
    }

    override fun moveToStaffCoordinateDetail(coordinateId: Long) {
        startActivity(StaffStartCoordinateDetailActivity.createIntent(coordinateId))
    }

    override fun moveToStoreStaffList(storeId: String, title: String) {
        startActivity(StaffStartStaffListActivity.createIntent(title = title, queryParam = StaffStartStaffRelatedToStoreParam(storeId)))
    }

    override fun moveToStoreStaffCoordinateList(storeId: String, title: String) {
        startActivity(StaffStartCoordinateListActivity.createIntent(title = title, queryParam = StaffStartCoordinatesRelatedToStoreParam(storeId)))
    }

    override fun moveToStaffDetail(staffId: Long, title: String) {
        startActivity(StaffStartStaffDetailActivity.createIntent(staffId, title))
    }

    override fun moveToPhotoView(initialPos: Int) {
        // The viewer opens on the tapped image's position.
        store?.let { startActivity(MediaViewerActivity.createIntent(StoreDetailMediaViewerModel(StoreDetailMedia(it)), initialPos)) }
    }

    /**
     * Opens the route to the store in a map app (or the browser).
     */
    override fun openMap() {
        val store = store ?: return
        // Latitude and longitude, comma-separated, form the destination of the directions link;
        // ACTION_VIEW lets the system pick the app.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${store.lat},${store.lng}")))
    }

    override fun call() {
        // ACTION_DIAL fills the dialer with the number without placing the call; a store without a
        // tel does nothing.
        store?.tel?.let { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it"))) }
    }

    override fun showProgress(loading: Boolean) {
        binding.progressLayout.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Shows the new state and tells other screens of the new favourite store list.
     */
    override fun updateFavorite(storeFavorite: StoreFavorite) {
        val changed = storeFavorite.changeStore
        // Only favorited changes in the copy; with no store held, store stays null.
        store = store?.copy(favorited = changed.favorited)
        binding.store = store
        // The event's action string follows the new state.
        val action = if (changed.favorited) R.string.ea_event_store_fav_store_on else R.string.ea_event_store_fav_store_off
        sendEvent(Event(ResourceUtils.getString(R.string.ea_event_store_fav_store), ResourceUtils.getString(action), changed.name, changed.storeCode))
        // Listeners receive the store codes of every favourite, not just the changed one.
        RxEventBus.post(RxFavoriteStoresChangeEvent(storeFavorite.favoriteStores.map { it.storeCode }))
    }

    private fun open(uri: Uri) {
        // A link for which isHttp holds opens as a web site; any other goes out as a URL scheme.
        if (uri.isHttp) openWebSite(uri) else openUrlScheme(uri)
    }

    /**
     * Pages the store images, one ImageView each.
     */
    private inner class ImagePagerAdapter(private val images: List<Store.Image>) : PagerAdapter() {
        override fun getCount() = images.size

        /**
         * instantiateItem returns the page view itself, so the view is its own key.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any = ImageView(container.context).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            // The tapped page's position becomes the viewer's starting position.
            it.setOnDebounceClickListener { presenter.onClickImage(position) }
            MGReImageLoader.load(container.context, images[position].image).into(it)
            container.addView(it)
        }

        /**
         * Removes the view that instantiateItem added.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }

    companion object {
        private const val KEY_STORE_ID = "key_store_id"
        private const val KEY_STORE = "key_store"

        /**
         * The intent carries only the store id; createFromIntent copies it into the fragment
         * arguments, defaulting to 0.
         */
        fun createIntent(storeId: Long): Intent = Intent().putExtra(KEY_STORE_ID, storeId)

        fun createFromIntent(intent: Intent) = StoreDetailFragment().apply {
            arguments = Bundle().apply { putLong(KEY_STORE_ID, intent.getLongExtra(KEY_STORE_ID, 0)) }
        }
    }
}
