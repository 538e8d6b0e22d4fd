/*
 * Shows one item's details: an image pager with page indicators, title and prices with labels, an
 * expandable description and a spec list. onCreate reads the item from the fragment arguments, and
 * each assignment to item also reports a screen view. setupViews creates the adapters and
 * listeners, and onDidLoad later fills every section from a loaded ItemDetail, so setupViews must
 * run before onDidLoad, showImage or an image click. The presenter is notified once the
 * description text has been laid out, which is when isDescriptionEllipsized can read its text
 * layout. Pull-to-refresh restores the description's line limit before asking the presenter to
 * reload, and returning from the media viewer moves the pager to the last viewed image.
 */
package jp.tallevel.item.ui.itemdetail

import android.app.Activity
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.ui.mediaviewer.MediaViewerActivity
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentItemDetailBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.datamodel.Item
import jp.tallevel.datamodel.ItemDetail
import jp.tallevel.datamodel.Media
import jp.tallevel.item.ui.searchresults.ItemSearchResultsLabelAdapter

/**
 * The fragment to show item details.
 */
class ItemDetailFragment :
    FragmentBase<ItemDetailContract.View, ItemDetailContract.Presenter, FragmentItemDetailBinding>(),
    ItemDetailContract.View {

    override val viewResourceId: Int get() = R.layout.fragment_item_detail

    /**
     * Created in setupImageViews; any access before setupViews has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageAdapter: ItemDetailImageAdapter

    private lateinit var labelAdapter: ItemSearchResultsLabelAdapter

    private lateinit var specAdapter: ItemDetailSpecAdapter

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches the started state.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Return to the image last viewed in the media viewer.
            result.data?.let {
                // When the viewer returns no index the pager stays where it was; showImage also
                // ignores an index outside the loaded images.
                MediaViewerActivity.getLastViewedIndex(it)?.let { pos -> showImage(pos) }
            }
        }
    }

    /**
     * The getter throws if read before onCreate assigns the item. The setter reports a screen view
     * with the item's name and id, so each assignment counts as one view.
     */
    override var item: Item
        get() = _item!!
        set(value) {
            _item = value
            setScreen(
                ScreenView(
                    ResourceUtils.getString(R.string.ea_item_detail),
                    value.name,
                    value.id.toString()
                )
            )
        }
    private var _item: Item? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments and a missing item fail with different messages; the item must be
        // stored under KEY_ITEM, as newInstance does.
        arguments ?: throw IllegalStateException("arguments must be set.")
        item = arguments?.getParcelable(KEY_ITEM) ?: throw IllegalStateException("item must be set.")
    }

    override fun createPresenter(): ItemDetailContract.Presenter {
        return ItemDetailPresenter(view = this)
    }

    override fun onStart() {
        super.onStart()

        // When the base class reports the view as restored, the presenter is not started again, so
        // the existing content is kept instead of being loaded anew.
        if (!isViewRestored) {
            presenter.onStart()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onViewCreated()
    }

    override fun setupViews() {
        // A restored view keeps its earlier listeners and adapters, so none of the setup below is
        // repeated.
        if (isViewRestored) {
            return
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // Collapses a previously expanded description back to the initial line count before
            // new data arrives.
            resetViews()
            presenter.onRefresh()
        }

        setupImageViews()
        setupTitleViews()
        setupDescriptionViews()
        setupSpecViews()
    }

    override fun onDidLoad(itemDetail: ItemDetail) {
        // Data can arrive after the fragment has been detached; touching the binding or calling
        // requireContext then would fail.
        if (!isAdded) {
            return
        }

        // Notify the presenter once, after the description has been laid out.
        binding.itemDetailDescription.descriptionText.viewTreeObserver.let { observer ->
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first means onViewDataLoaded fires once per load
                    // rather than on every later layout pass. The listener is added before the
                    // binding changes so that the layout caused by the new text is caught.
                    observer.removeOnGlobalLayoutListener(this)
                    presenter.onViewDataLoaded()
                }
            })
        }

        binding.item = itemDetail
        binding.itemDetailImages.item = itemDetail

        // Must run before setImages because it sets imageAdapter.height from the pager's height.
        setImageAspectRatio(itemDetail)

        setImages(itemDetail.media)
        setTitles(itemDetail)
        setDescriptions(itemDetail)
        setSpecs(itemDetail.spec)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun showOldPrice(oldPrice: String) {
        binding.itemDetailTitle.oldPriceLayout.visibility = View.VISIBLE
        binding.itemDetailTitle.oldPrice.text = oldPrice
    }

    override fun hideOldPrice() {
        binding.itemDetailTitle.oldPriceLayout.visibility = View.GONE
    }

    override fun showPrice(price: String, isSale: Boolean) {
        binding.itemDetailTitle.mainPrice.text = price

        if (isSale) {
            binding.itemDetailTitle.mainPrice.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.item_sale_price_color)
            )
            binding.itemDetailTitle.mainPrice.setTypeface(null, Typeface.BOLD)
        } else {
            binding.itemDetailTitle.mainPrice.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.app_text_color)
            )
            binding.itemDetailTitle.mainPrice.setTypeface(null, Typeface.NORMAL)
        }
    }

    override fun isDescriptionEllipsized(): Boolean {
        val layout = binding.itemDetailDescription.descriptionText.layout
        val lines = layout.lineCount

        if (lines < 0) {
            return false
        }

        // Only the last line is checked, because text cut off by maxLines shows its ellipsis
        // there; with 3 lines, line index 2 is read. The text must already be laid out, since its
        // layout is null before that.
        val ellipsisCount = layout.getEllipsisCount(lines - 1)
        return ellipsisCount > 0
    }

    override fun showReadAllButton() {
        binding.itemDetailDescription.readAll.visibility = View.VISIBLE
    }

    override fun hideReadAllButton() {
        binding.itemDetailDescription.readAll.visibility = View.GONE
    }

    override fun showDescriptionAll() {
        // Int.MAX_VALUE lifts the line cap; resetViews puts the initial limit back.
        binding.itemDetailDescription.descriptionText.maxLines = Int.MAX_VALUE
    }

    override fun showImage(pos: Int) {
        // With 5 images, any pos from 0 to 4 is accepted and 5 or -1 is ignored.
        if (pos < 0 || pos >= imageAdapter.images.size) {
            return
        }

        // false jumps straight to the page without the scroll animation.
        binding.itemDetailImages.viewpager.setCurrentItem(pos, false)
    }

    override fun moveToOnlineStore(uri: Uri) {
        // Send event.
        val category = ResourceUtils.getString(R.string.ea_item_ecstore_category)
        val action = getString(R.string.ea_item_ecstore_action)
        // The full URI string is sent as the event label.
        sendEvent(Event(category, action, uri.toString()))

        openWebSite(uri)
    }

    override fun moveToPhotoView(itemDetail: ItemDetail, initialPos: Int) {
        resultLauncher.launch(
            MediaViewerActivity.createIntent(ItemDetailMediaVieweeModel(itemDetail), initialPos)
        )
    }

    private fun resetViews() {
        binding.itemDetailDescription.descriptionText.maxLines =
            ResourceUtils.getInteger(R.integer.item_detail_initial_description_lines)
    }

    private fun setupImageViews() {
        // The adapter receives the screen width in pixels.
        imageAdapter = ItemDetailImageAdapter(requireContext(), resources.displayMetrics.widthPixels)
        imageAdapter.setOnClickListener(object : ItemDetailImageAdapter.ImageClickListener {
            override fun onClick(pos: Int) {
                presenter.onClickImage(pos)
            }
        })
    }

    private fun setImageAspectRatio(itemDetail: ItemDetail) {
        val media = itemDetail.media.firstOrNull() ?: return
        // A 1200 by 800 first image gives ratio 1.5; on a screen 1080 pixels wide the pager
        // becomes 1080 by 720. A zero width gives ratio 0 and the pager keeps its current size.
        val ratio = media.width.toFloat() / media.height.toFloat()
        if (ratio > 0) {
            val display = requireActivity().windowManager?.defaultDisplay
            val size = Point()
            if (display != null) {
                display.getSize(size)
                val params: ViewGroup.LayoutParams = binding.itemDetailImages.viewpager.layoutParams
                // setting あたらしいパラメーター
                params.width = size.x
                // toInt truncates, so 1080 / 1.6 = 675.0 becomes 675, and a fraction such as 675.9
                // would be cut to 675.
                params.height = (params.width / ratio).toInt()
                binding.itemDetailImages.viewpager.layoutParams = params
            }
        }

        // Runs even when resizing was skipped, so the adapter always gets the pager's current
        // height; only the no-media return skips it.
        imageAdapter.height = binding.itemDetailImages.viewpager.layoutParams.height
    }

    private fun setImages(images: List<Media>) {
        if (images.isEmpty()) {
            binding.itemDetailImages.imageLayout.visibility = View.GONE
            return
        }

        binding.itemDetailImages.imageLayout.visibility = View.VISIBLE
        // Each load adds another listener; each one marks just the indicator at the selected
        // position as selected.
        binding.itemDetailImages.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                for (i in 0 until binding.itemDetailImages.imageIndicator.childCount) {
                    binding.itemDetailImages.imageIndicator.getChildAt(i).isSelected = (i == position)
                }
            }
        })

        binding.itemDetailImages.imageIndicator.let { layout ->
            // Remove all page indicator.
            layout.removeAllViews()

            for (i in images.indices) {
                val imageView = ImageView(requireContext())
                val miniMargin = resources.getDimensionPixelSize(R.dimen.default_mini_margin)
                imageView.setImageResource(R.drawable.page_indicator)
                imageView.setPadding(miniMargin, 0, miniMargin, 0)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.BOTTOM
                imageView.layoutParams = layoutParams
                // The first dot starts selected to match page 0.
                imageView.isSelected = (i == 0)
                layout.addView(imageView)
            }
        }

        binding.itemDetailImages.viewpager.adapter = imageAdapter
        // Clearing before appending makes a reload replace the images rather than add to them.
        imageAdapter.clear()
        imageAdapter.append(images)
        imageAdapter.notifyDataSetChanged()
    }

    private fun setupTitleViews() {
        labelAdapter = ItemSearchResultsLabelAdapter(requireContext())
        binding.itemDetailTitle.recyclerView.adapter = labelAdapter
        binding.itemDetailTitle.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.itemDetailTitle.oldPrice.paint.let {
            // OR-ing the flag adds the strike-through while keeping the paint's other flags.
            it.flags = it.flags or Paint.STRIKE_THRU_TEXT_FLAG
            it.isAntiAlias = true
        }
    }

    private fun setTitles(itemDetail: ItemDetail) {
        binding.itemDetailTitle.item = itemDetail

        // The sub text is shown only when the resource flag allows it and the item's sub text is
        // neither null nor empty.
        val displaySubText = resources.getBoolean(R.bool.item_display_subtext) &&
            !TextUtils.isEmpty(itemDetail.subText)
        binding.itemDetailTitle.subText.visibility = if (displaySubText) View.VISIBLE else View.GONE

        // reset before append replaces the labels of a previous load.
        labelAdapter.reset()
        labelAdapter.append(itemDetail.labels)
    }

    private fun setupDescriptionViews() {
        binding.itemDetailDescription.readAll.setOnClickListener { presenter.onClickReadAll() }
        binding.itemDetailDescription.onlineStoreButton.setOnClickListener { presenter.onClickStore() }
    }

    private fun setDescriptions(itemDetail: ItemDetail) {
        binding.itemDetailDescription.item = itemDetail
    }

    private fun setupSpecViews() {
        specAdapter = ItemDetailSpecAdapter(requireContext())
        binding.itemDetailSpec.recyclerView.adapter = specAdapter
        binding.itemDetailSpec.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.itemDetailSpec.recyclerView.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        // Tells the RecyclerView its own size does not change with adapter contents.
        binding.itemDetailSpec.recyclerView.setHasFixedSize(true)
        // With nested scrolling off, the spec list moves with the surrounding scroll instead of
        // scrolling on its own.
        binding.itemDetailSpec.recyclerView.isNestedScrollingEnabled = false
    }

    private fun setSpecs(spec: ItemDetail.Spec?) {
        binding.itemDetailSpec.spec = spec
        // When the spec or its list is null, the adapter keeps the rows of any earlier load.
        spec?.list?.let {
            specAdapter.reset()
            specAdapter.append(it)
            specAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        private const val KEY_ITEM = "key_item"

        fun newInstance(item: Item): ItemDetailFragment {
            val fragment = ItemDetailFragment()
            fragment.arguments = Bundle().apply {
                // The cast throws ClassCastException if the Item passed in does not implement
                // Parcelable.
                putParcelable(KEY_ITEM, item as Parcelable)
            }
            return fragment
        }

        private val REQUEST_CODE = R.layout.fragment_item_detail.mod(UShort.MAX_VALUE.toInt())
    }
}
