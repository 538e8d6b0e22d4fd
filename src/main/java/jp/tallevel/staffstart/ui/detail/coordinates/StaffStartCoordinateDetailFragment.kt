/*
 * Shows one staff coordinate: its media in a pager with dot indicators, the staff profile with a
 * follow button and SNS links, its tags, the worn items and the favorite count. The coordinate id
 * comes from the fragment arguments. The presenter loads the detail and hands it to onDidLoad,
 * which stores it in coordinateDetail, starts page-view tracking and redraws. Taps go to the
 * presenter, which calls back into the navigation, dialog and event methods here. Follow and
 * favorite results replace coordinateDetail with an updated copy and redraw, so coordinateDetail
 * is the one source both the views and the presenter read.
 */
package jp.tallevel.staffstart.ui.detail.coordinates

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.flexbox.FlexboxLayoutManager
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.ui.mediaviewer.MediaViewerActivity
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentStaffstartCoordinateDetailBinding
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.toolkit.net.MGReWebHandler
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.datamodel.staffstart.CoordinatesDetail
import jp.tallevel.datamodel.staffstart.Item
import jp.tallevel.datamodel.staffstart.StaffFull
import jp.tallevel.datamodel.staffstart.Tag
import jp.tallevel.staffstart.StaffStartAnalyticsUtils
import jp.tallevel.staffstart.StaffStartPvTracker
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam
import jp.tallevel.staffstart.ui.detail.staff.StaffStartStaffDetailActivity
import jp.tallevel.staffstart.ui.list.coordinates.StaffStartCoordinateListActivity
import jp.tallevel.staffstart.ui.widget.StaffStartTagAdapter
import jp.tallevel.store.ui.detail.kotlin.StoreDetailActivity
import jp.tallevel.util.setOnDebounceClickListener

/**
 * スタッフコーデ詳細：画像、スタッフ、コメント、タグ、着用アイテム。表示時にPVを計測する
 */
class StaffStartCoordinateDetailFragment :
    FragmentBase<StaffStartCoordinateDetailContract.View, StaffStartCoordinateDetailContract.Presenter, FragmentStaffstartCoordinateDetailBinding>(),
    StaffStartCoordinateDetailContract.View {

    override val viewResourceId: Int = R.layout.fragment_staffstart_coordinate_detail

    /**
     * Read once from the arguments set by newInstance. getLong returns 0 when the key is missing.
     */
    override val coordinateId: Long by lazy { requireArguments().getLong(KEY_COORDINATE_ID) }

    /**
     * Zero until the detail has loaded.
     */
    override val staffId: Long get() = coordinateDetail?.staff?.id ?: 0

    override var coordinateDetail: CoordinatesDetail? = null
        private set

    /**
     * Null only before the detail loads. Once loaded, a missing favorited flag counts as not
     * followed, so the presenter can still toggle it.
     */
    override val isStaffFollowed: Boolean? get() = coordinateDetail?.staff?.favorited ?: coordinateDetail?.let { false }

    /**
     * Null both before loading and when the detail has no favorited value. In either case the
     * presenter does nothing on tap.
     */
    override val isStaffCoordinateFollowed: Boolean? get() = coordinateDetail?.favorited

    private val pvTracker by lazy { StaffStartPvTracker(requireContext()) }
    /**
     * Set in setupViews; updateViews relies on them already being set.
     */
    private lateinit var snsAdapter: StaffStartStaffSnsAdapter
    private lateinit var tagAdapter: StaffStartTagAdapter
    private lateinit var itemAdapter: CoordinateRelatedItemAdapter

    override fun createPresenter(): StaffStartCoordinateDetailContract.Presenter = StaffStartCoordinateDetailPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews is reached through the presenter, which calls back into the view.
        presenter.onViewCreated()
    }

    override fun onDestroy() {
        // Stops page-view tracking. If no detail ever loaded, the lazy tracker is created here
        // only to be stopped.
        pvTracker.stop()
        super.onDestroy()
    }

    override fun setupViews() {
        // On a restored view, this setup and the first load are skipped.
        if (isViewRestored) return
        snsAdapter = StaffStartStaffSnsAdapter(requireContext(), object : StaffStartStaffSnsAdapter.OnClickListener {
            override fun onDataClick(data: StaffFull.Sns, position: Int) = presenter.onTapTargetSnsIcon(data.url)
        })
        tagAdapter = StaffStartTagAdapter(requireContext()) { tag, _ -> presenter.onTapRelatedTag(tag) }
        itemAdapter = CoordinateRelatedItemAdapter(requireContext(), object : CoordinateRelatedItemAdapter.OnClickListener {
            override fun onDataClick(data: Item, position: Int) = presenter.onTapRelatedItem(data)
        })
        with(binding) {
            staffProfileView.snsRecyclerView.layoutManager = FlexboxLayoutManager(requireContext())
            staffProfileView.snsRecyclerView.adapter = snsAdapter
            relatedTagRecyclerView.layoutManager = FlexboxLayoutManager(requireContext())
            relatedTagRecyclerView.adapter = tagAdapter
            relatedItemRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            relatedItemRecyclerView.adapter = itemAdapter
            // Turns off the list's own nested scrolling so it moves with the surrounding scroll.
            relatedItemRecyclerView.isNestedScrollingEnabled = false
            // The staff image and both info areas open the same staff detail. Taps before loading
            // do nothing.
            listOf(staffImage, staffInfoArea, staffInfoArea2).forEach { area ->
                area.setOnDebounceClickListener { coordinateDetail?.staff?.let { presenter.onTapStaffInfo(it.name, it.id) } }
            }
            staffProfileView.staffFollowButton.setOnDebounceClickListener { presenter.onTapStaffFollowButton() }
            staffProfileView.showStaffStoreInfoArea.setOnDebounceClickListener {
                coordinateDetail?.staff?.store?.let { presenter.onTapStaffStoreInfo(it.id) }
            }
            staffCoordinateFavoriteButton.setOnDebounceClickListener { presenter.onTapStaffCoordinateFollowButton() }
            // Keeps the dot indicators in step with the pager's page.
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) = selectIndicator(position)
            })
        }
        // Passing true makes the presenter load even if a detail is already held.
        presenter.onStart(true)
    }

    override fun onDidLoad(coordinate: CoordinatesDetail) {
        coordinateDetail = coordinate
        // The screen view takes the screen-name string, the staff name, the coordinate id as text,
        // and custom fields built from the coordinate.
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_staffstart_coordinate_detail), coordinate.staff.name,
            coordinate.id.toString(), StaffStartAnalyticsUtils.toCoordinateCustomFields(coordinate)))
        pvTracker.startCoordinatesTracking(coordinate.id)
        updateViews()
    }

    override fun updateViews() {
        // Nothing is drawn until a detail is held.
        val coordinate = coordinateDetail ?: return
        binding.coordinate = coordinate
        // Grouped with the default locale's separators, so 12345 shows as 12,345. With no count,
        // the label is hidden.
        binding.favoriteNumber.text = coordinate.favoriteCount?.let { String.format("%,d", it) }
        binding.favoriteNumber.isVisible = coordinate.favoriteCount != null
        // With no staff favorite count, the follower text keeps whatever it showed before.
        coordinate.staff.favoriteCount?.let {
            binding.staffProfileView.followerNumber.text = ResourceUtils.getString(R.string.staff_start_coordinate_detail_staff_follower_number, it)
        }
        loadCircle(coordinate.staff.image, binding.staffImage)
        loadCircle(coordinate.staff.image, binding.staffProfileView.staffProfileImage)
        snsAdapter.set(coordinate.staff.sns)
        tagAdapter.set(coordinate.tags)
        itemAdapter.set(coordinate.items)
        // A new pager adapter is set on every redraw, and the indicator is rebuilt with one dot
        // per media item.
        binding.viewPager.adapter = MediaPagerAdapter(coordinate.media)
        binding.pagerIndicator.removeAllViews()
        coordinate.media.forEach { _ ->
            binding.pagerIndicator.addView(ImageView(requireContext()).apply { setImageResource(R.drawable.page_indicator) })
        }
        // Marks the dot for the pager's current page. With no media, nothing is marked.
        selectIndicator(binding.viewPager.currentItem)
        // Applies the binding's coordinate now instead of on the next frame.
        binding.executePendingBindings()
    }

    override fun showProgress(show: Boolean) {
        binding.progress.isVisible = show
    }

    override fun reflectStaffFollowState(isFollowed: Boolean) {
        val coordinate = coordinateDetail ?: return
        val staff = coordinate.staff
        // The count moves by one with the new state: 10 becomes 11 on follow and 9 on unfollow. An
        // absent count stays absent.
        val count = staff.favoriteCount?.let { it + if (isFollowed) 1 else -1 }
        // The detail is replaced with a copy and redrawn, so the views and later presenter reads
        // see the new state.
        coordinateDetail = coordinate.copy(staff = staff.copy(favorited = isFollowed, favoriteCount = count))
        updateViews()
    }

    override fun reflectStaffCoordinateFollowState(isFollowed: Boolean) {
        val coordinate = coordinateDetail ?: return
        val count = coordinate.favoriteCount?.let { it + if (isFollowed) 1 else -1 }
        coordinateDetail = coordinate.copy(favorited = isFollowed, favoriteCount = count)
        updateViews()
    }

    override fun sendStaffFollowEvent(isFollowed: Boolean) {
        val staff = coordinateDetail?.staff ?: return
        // No event is sent while no detail is held.
        sendEvent(Event(ResourceUtils.getString(R.string.ea_staffstart_favorite_staff_category), favoriteAction(isFollowed), staff.name, staff.id.toString()))
    }

    override fun sendCoordinateFavoriteEvent(isFavorited: Boolean) {
        val coordinate = coordinateDetail ?: return
        sendEvent(Event(ResourceUtils.getString(R.string.ea_staffstart_favorite_coordinate_category), favoriteAction(isFavorited), coordinate.staff.name,
            coordinate.id.toString(), StaffStartAnalyticsUtils.toCoordinateCustomFields(coordinate)))
    }

    override fun moveToStaffDetail(title: String, id: Long) = startActivity(StaffStartStaffDetailActivity.createIntent(id, title))

    override fun moveToStoreDetail(id: Long) = startActivity(StoreDetailActivity.createIntent(id))

    override fun moveToItemDetail(item: Item) {
        sendEvent(Event(ResourceUtils.getString(R.string.ea_staffstart_item_link_category),
            ResourceUtils.getString(R.string.ea_staffstart_item_link_action), item.name, item.url.toString()))
        // The tap event is sent before the site opens.
        MGReWebHandler.openWebSite(requireContext(), item.url)
    }

    override fun moveToTargetSnsPageForUrlScheme(url: Uri) = openUrlScheme(url)

    override fun showMediaViewer(position: Int) {
        val coordinate = coordinateDetail ?: return
        startActivity(MediaViewerActivity.createIntent(CoordinateDetailMediaViewerModel(CoordinateDetailMedia(coordinate)), position))
    }

    override fun showUnableTransitDialog(text: String?) {
        // A result that arrives after the fragment is detached shows no dialog.
        if (!isAdded) return
        AlertDialogFragment.newInstance(text.orEmpty()).showDialog(childFragmentManager, null)
    }

    override fun showRelatedTagCoordinateList(title: String, query: StaffStartCoordinatesQueryParam) =
        startActivity(StaffStartCoordinateListActivity.createIntent(title = title, queryParam = query))

    private fun favoriteAction(on: Boolean) =
        ResourceUtils.getString(if (on) R.string.ea_staffstart_favorite_action_on else R.string.ea_staffstart_favorite_action_off)

    private fun loadCircle(image: Uri?, view: ImageView) {
        // Without an image, the placeholder person icon is shown.
        if (image != null) MGReImageLoader.load(requireContext(), image).circle().into(view)
        else view.setImageResource(R.drawable.ic_noimage_person)
    }

    private fun selectIndicator(position: Int) {
        // Only the dot at position is selected; every other dot is cleared.
        for (i in 0 until binding.pagerIndicator.childCount) binding.pagerIndicator.getChildAt(i).isSelected = i == position
    }

    /**
     * コーディネート画像のページ。タップでメディアビューアを開く
     */
    private inner class MediaPagerAdapter(private val media: List<CoordinatesDetail.Media>) : PagerAdapter() {
        override fun getCount() = media.size

        /**
         * Each page object is its own ImageView, so an identity comparison matches it.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj

        /**
         * Each page is an ImageView loaded from its media file. Tapping it sends the page index,
         * so the media viewer opens at that item.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any = ImageView(container.context).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            it.setOnDebounceClickListener { presenter.onClickImage(position) }
            MGReImageLoader.load(container.context, media[position].file).into(it)
            container.addView(it)
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }

    companion object {
        private const val KEY_COORDINATE_ID = "key_coordinate_id"

        /**
         * The id travels in the fragment arguments, which the framework keeps when it recreates
         * the fragment.
         */
        fun newInstance(coordinateId: Long): StaffStartCoordinateDetailFragment =
            StaffStartCoordinateDetailFragment().apply { arguments = Bundle().apply { putLong(KEY_COORDINATE_ID, coordinateId) } }
    }
}
