/*
 * Shows one staff member's detail screen: a profile with SNS icons and a follow button, a list of
 * recommended items, and a paged two-column grid of the staff's coordinates, all inside one nested
 * scroll view. The fragment is the view half of a presenter pair. onViewCreated hands control to
 * the presenter, setupViews wires the adapters and then calls presenter.onStart, and the presenter
 * answers through onDidLoad, which fills the lists and then asks for coordinate pages. Pages come
 * back through onDidLStaffCoordinateLoaded, and scrolling requests more through loadMore. The
 * staffDetail property is the shared state: its setter reports a screen view, and follow changes
 * from the presenter or the event bus replace it with a copy that has an updated favorited flag.
 */
package jp.tallevel.staffstart.ui.detail.staff

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.event.StaffStartEvent
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentStaffstartStaffDetailBinding
import jp.tallevel.core.toolkit.image.MGReImageLoader
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.net.MGReWebHandler
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.toolkit.widget.AlertDialogFragment
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.datamodel.staffstart.Coordinates
import jp.tallevel.datamodel.staffstart.Item
import jp.tallevel.datamodel.staffstart.StaffDetail
import jp.tallevel.datamodel.staffstart.StaffFull
import jp.tallevel.staffstart.StaffStartAnalyticsUtils
import jp.tallevel.staffstart.ui.detail.coordinates.CoordinateRelatedItemAdapter
import jp.tallevel.staffstart.ui.detail.coordinates.StaffStartCoordinateDetailActivity
import jp.tallevel.staffstart.ui.detail.coordinates.StaffStartStaffSnsAdapter
import jp.tallevel.staffstart.ui.list.StaffStartGridItemDecoration
import jp.tallevel.staffstart.ui.list.coordinates.StaffStartCoordinateListAdapter
import jp.tallevel.store.ui.detail.kotlin.StoreDetailActivity
import jp.tallevel.util.setOnDebounceClickListener

class StaffStartStaffDetailFragment :
    FragmentBase<StaffStartStaffDetailContract.View,
            StaffStartStaffDetailContract.Presenter,
            FragmentStaffstartStaffDetailBinding>(),
    StaffStartStaffDetailContract.View {

    companion object {
        private const val KEY_STAFF_ID = "key_staff_id"
        private const val COORDINATE_COLUMN_NUMBER = 2

        /**
         * The staff id travels in the arguments bundle so that it survives fragment recreation,
         * and staffId reads it back from there.
         */
        fun newInstance(staffId: Long): StaffStartStaffDetailFragment {
            val fragment = StaffStartStaffDetailFragment()
            val bundle = Bundle()
            bundle.putLong(KEY_STAFF_ID, staffId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override val viewResourceId = R.layout.fragment_staffstart_staff_detail

    /**
     * This throws only when arguments is null. A bundle that lacks the key yields 0 from getLong.
     */
    override val staffId: Long by lazy {
        arguments?.getLong(KEY_STAFF_ID) ?: throw IllegalStateException("arguments must be set.")
    }
    /**
     * This reads false until a detail with a staff has been loaded.
     */
    override val isStaffFollowed: Boolean
        get() = staffDetail?.staff?.favorited ?: false

    override var staffDetail: StaffDetail? = null
        /**
         * Every assignment that carries a staff reports a screen view. That includes the copies
         * that reflectStaffFollowState assigns after a follow toggle.
         */
        private set(value) {
            field = value
            value?.staff?.let {
                val screenView = ScreenView(
                    ResourceUtils.getString(R.string.ea_staffstart_staff_detail),
                    it.name,
                    it.id.toString(),
                    StaffStartAnalyticsUtils.toStaffCustomFields(value.staff)
                )
                setScreen(screenView)
            }
        }

    /**
     * This holds the event bus subscription made in onCreate and is disposed in onDestroy, so it
     * lives as long as the fragment, not its view.
     */
    private val disposable = CompositeDisposable()

    /**
     * These three adapters are created only in the setup methods, so touching one before
     * setupViews has run throws UninitializedPropertyAccessException.
     */
    private lateinit var coordinateRecommendItemAdapter: CoordinateRelatedItemAdapter
    private lateinit var staffCoordinateAdapter: StaffStartCoordinateListAdapter
    private lateinit var staffSnsAdapter: StaffStartStaffSnsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription is made here rather than per view, so follow changes still reach
        // staffDetail across view recreation.
        subscribeStaffFollowEvent()
    }

    override fun createPresenter(): StaffStartStaffDetailContract.Presenter {
        return StaffStartStaffDetailPresenter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    override fun setupViews() {
        // When the view is restored, nothing below runs, so adapters, listeners and the presenter
        // start are not repeated.
        if (isViewRestored) {
            return
        }

        setupStaffProfile()
        setupRecommendItem()
        setupStaffCoordinateArea()
        // On first creation staffDetail is still null, so the presenter receives false.
        presenter.onStart(staffDetail != null)
    }

    override fun onDidLoad(staffDetail: StaffDetail) {
        // Assigning the property fires the screen-view setter before the views are filled.
        this.staffDetail = staffDetail
        updateViews()
    }

    override fun reflectStaffFollowState(isStaffFollowed: Boolean) {
        if (!isAdded) {
            return
        }
        val staffDetail = staffDetail
        if (staffDetail != null) {
            // The staff and the detail are copied rather than mutated, so the property setter runs
            // again. The !! requires every loaded detail to carry a staff.
            val staff = staffDetail.staff!!.copy(favorited = isStaffFollowed)
            this.staffDetail = staffDetail.copy(staff = staff)
            binding.staffProfileView.setStaff(staff)
            // This applies the binding at once instead of on the next frame, so the follow button
            // shows the new state immediately.
            binding.staffProfileView.executePendingBindings()
        }
    }

    override fun updateViews() {
        // The data-bound layout is updated first, and the adapters then receive the detail's
        // lists.
        binding.staffDetail = staffDetail

        appendStaffSnsList()
        appendRecommendItemList()

        // Coordinate loading starts only once staffDetail is set, which lets
        // onDidLStaffCoordinateLoaded accept the results.
        presenter.loadCoordinateList()
    }

    override fun moveToCoordinateDetail(coordinateId: Long) {
        val intent = StaffStartCoordinateDetailActivity.createIntent(coordinateId)
        startActivity(intent)
    }

    override fun moveToStoreDetail(storeId: Long) {
        val intent = StoreDetailActivity.createIntent(storeId)
        startActivity(intent)
    }

    override fun moveToTargetSnsPageForUrlScheme(uri: Uri) {
        // Any exception from openUrlScheme is logged as a warning and swallowed, so a tapped SNS
        // icon that cannot be opened does not crash the screen.
        try {
            openUrlScheme(uri)
        } catch (e: Exception) {
            MGReLogger.w(e)
        }
    }

    override fun moveToItemDetail(item: Item) {
        val event = Event(
            ResourceUtils.getString(R.string.ea_staffstart_item_link_category),
            ResourceUtils.getString(R.string.ea_staffstart_item_link_action),
            item.name,
            item.url.toString()
        )
        // The analytics event is sent before the browser opens, with the item name as label and
        // its URL as value.
        sendEvent(event)
        MGReWebHandler.openWebSite(requireContext(), item.url)
    }

    override fun onDidLStaffCoordinateLoaded(coordinateList: List<Coordinates>) {
        // Results that arrive after detach or before detail data is set are dropped. The area is
        // hidden when the page and the existing list are both empty, and the page is appended to
        // the existing list.
        if (staffDetail != null && isAdded && context != null) {
            // Visibility is decided from the adapter contents before this page is appended. For
            // example, an empty first page with an empty adapter gives GONE, while an empty later
            // page after 10 items stays VISIBLE.
            binding.staffCoordinateArea.visibility = if (coordinateList.isNotEmpty() || staffCoordinateAdapter.items.isNotEmpty()) View.VISIBLE else View.GONE
            staffCoordinateAdapter.append(coordinateList)
        }
    }

    override fun showProgress(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun sendStaffFollowEvent(isStaffFollowed: Boolean) {
        if (!isAdded) {
            return
        }
        val staffDetail = staffDetail
        staffDetail?.staff?.let {
            // The action is chosen from the passed flag, not from staffDetail's favorited field,
            // so the caller decides on or off.
            val event = Event(
                ResourceUtils.getString(R.string.ea_staffstart_favorite_staff_category),
                if (isStaffFollowed) {
                    ResourceUtils.getString(R.string.ea_staffstart_favorite_action_on)
                } else {
                    ResourceUtils.getString(R.string.ea_staffstart_favorite_action_off)
                },
                it.name,
                it.id.toString()
            )

            sendEvent(event)
        }
    }

    override fun showUnableTransitDialog(message: String) {
        if (!isAdded) {
            return
        }
        // The listener overrides nothing, so only the interface defaults apply. The dialog is
        // attached to the child fragment manager, which ties it to this fragment.
        val dialog = AlertDialogFragment.newInstance(message)
        dialog.setDialogListener(
            object : AlertDialogFragment.DialogListener {}
        )
        dialog.showDialog(childFragmentManager, null)
    }

    private fun setupStaffProfile() {
        if (!isAdded) {
            return
        }
        staffSnsAdapter = StaffStartStaffSnsAdapter(requireContext(), object : StaffStartStaffSnsAdapter.OnClickListener {
            override fun onDataClick(data: StaffFull.Sns, position: Int) {
                presenter.onTapTargetSnsIcon(data.url)
            }
        })
        binding.staffProfileView.snsRecyclerView.adapter = staffSnsAdapter
        // Flexbox wraps the SNS icons onto new lines, aligned to the start. Nested scrolling is
        // off, so the outer scroll view handles the drags.
        binding.staffProfileView.snsRecyclerView.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            justifyContent = JustifyContent.FLEX_START
        }
        binding.staffProfileView.snsRecyclerView.isNestedScrollingEnabled = false
        binding.staffProfileView.snsRecyclerView.setHasFixedSize(true)
        binding.staffProfileView.staffFollowButton.setOnDebounceClickListener {
            presenter.onTapStaffFollowButton()
        }
        binding.staffProfileView.showStaffStoreInfoArea.setOnDebounceClickListener {
            // A tap on the store area does nothing when the staff has no store or store id.
            staffDetail?.staff?.store?.id?.let {
                presenter.onTapStaffStoreInfo(it)
            }
        }
    }

    private fun setupRecommendItem() {
        if (!isAdded) {
            return
        }
        coordinateRecommendItemAdapter = CoordinateRelatedItemAdapter(requireContext(), object : CoordinateRelatedItemAdapter.OnClickListener {
            override fun onDataClick(data: Item, position: Int) {
                presenter.onTapRecommendItem(data)
            }
        })
        // This adds a vertical divider between the recommended item rows.
        val decoration = object : DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL) {}
        binding.itemRecyclerView.addItemDecoration(decoration)
        binding.itemRecyclerView.adapter = coordinateRecommendItemAdapter
        binding.itemRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.itemRecyclerView.isNestedScrollingEnabled = true
        binding.itemRecyclerView.setHasFixedSize(true)
    }

    private fun setupStaffCoordinateArea() {
        if (!isAdded) {
            return
        }
        staffCoordinateAdapter = StaffStartCoordinateListAdapter(requireContext(), object : StaffStartCoordinateListAdapter.OnClickListener {
            override fun onDataClick(data: Coordinates, position: Int) {
                presenter.onTapStaffCoordinate(data.id)
            }
        })
        binding.staffCoordinateRecyclerView.adapter = staffCoordinateAdapter
        binding.staffCoordinateRecyclerView.layoutManager = GridLayoutManager(requireContext(), COORDINATE_COLUMN_NUMBER)

        // One margin serves as both the horizontal and the vertical gap of the two-column grid.
        val space = ResourceUtils.getDimensionPixelSize(R.dimen.default_mini_margin)
        binding.staffCoordinateRecyclerView.addItemDecoration(StaffStartGridItemDecoration(COORDINATE_COLUMN_NUMBER, space, space))
        binding.staffCoordinateRecyclerView.setHasFixedSize(false)
        // Load the next page once the scroll passes a third of the coordinate area
        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (binding.staffCoordinateArea.bottom / 3 < v.measuredHeight + scrollY) {
                presenter.loadMore()
            }
        })
    }

    private fun appendStaffSnsList() {
        if (staffDetail == null || !isAdded) {
            return
        }

        // Besides the SNS icons, this fills the follower count and the profile image. A null
        // favoriteCount leaves the count text as it was.
        staffDetail?.staff?.let { staffFull ->
            if (staffFull.sns.isNotEmpty()) {
                staffSnsAdapter.append(staffFull.sns)
            }
            staffFull.favoriteCount?.also {
                binding.staffProfileView.followerNumber.text = ResourceUtils.getString(
                    R.string.staff_start_coordinate_detail_staff_follower_number,
                    it
                )
            }
            val staffImage = staffFull.image
            if (staffImage != null) {
                // The profile image is drawn cropped to a circle. A null image falls back to a
                // placeholder person drawable.
                MGReImageLoader.load(requireContext(), staffImage)
                    .circle()
                    .into(binding.staffProfileView.staffProfileImage)
            } else {
                binding.staffProfileView.staffProfileImage.setImageResource(R.drawable.ic_noimage_person)
            }
        }
    }

    private fun appendRecommendItemList() {
        if (staffDetail == null || !isAdded) {
            return
        }

        // A null items list leaves the recommended list untouched.
        staffDetail?.items?.also {
            coordinateRecommendItemAdapter.append(it)
        }
    }

    private fun subscribeStaffFollowEvent() {
        // Events are delivered on the main thread, because the handler touches views through
        // reflectStaffFollowState.
        val flowable: Flowable<StaffStartEvent.StaffFollowChanged> = RxEventBus.toFlowable(StaffStartEvent.StaffFollowChanged::class.java)
                .observeOn(AndroidSchedulers.mainThread())
        disposable.add(flowable.subscribe {
            // The handler returns early only when all three conditions hold together. Otherwise
            // the comparison below decides whether anything happens.
            if (!isAdded && !isBinding && staffDetail == null) {
                return@subscribe
            }

            val favorited = it.favorited
            // The state is reflected only when the flag actually differs. For example, a current
            // true and an event of false leads to reflectStaffFollowState(false), and matching
            // events are ignored, which avoids a repeated screen view.
            staffDetail?.staff?.favorited?.let { current ->
                if (current != favorited) {
                    reflectStaffFollowState(favorited)
                }
            }
        })
    }
}
