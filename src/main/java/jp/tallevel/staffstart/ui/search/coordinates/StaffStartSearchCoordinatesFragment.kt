/*
 * Lets the user edit the coordinate search condition, then either run it or reuse an entry from
 * the search history. The condition lives in queryParam, and every assignment to it refreshes the
 * summary texts. The two text watchers copy each edit into it, and onResume reloads it from
 * presenter.search. The selector rows open other activities. The search button writes the
 * condition back to presenter.search, saves it, appends it to the history, flags the coordinates
 * for update and finishes the activity. coordinatesSearchDef controls which rows are visible and
 * what their titles say.
 */
package jp.tallevel.staffstart.ui.search.coordinates

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.disposables.CompositeDisposable
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentStaffstartSearchCoordinatesBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam
import jp.tallevel.staffstart.domain.model.brandString
import jp.tallevel.staffstart.domain.model.categoryString
import jp.tallevel.staffstart.domain.model.genderString
import jp.tallevel.staffstart.domain.model.heightString
import jp.tallevel.staffstart.domain.model.tagString
import jp.tallevel.staffstart.ui.search.StaffStartSearchConditionsInterface
import jp.tallevel.staffstart.ui.search.category.StaffStartParentCategorySelectorActivity
import jp.tallevel.staffstart.ui.search.height.StaffStartHeightSelectorActivity
import jp.tallevel.staffstart.ui.search.height.StaffStartHeightSelectorContract
import jp.tallevel.staffstart.ui.search.selector.StaffStartItemSelectorActivity
import jp.tallevel.staffstart.ui.search.selector.StaffStartItemSelectorContract
import jp.tallevel.staffstart.ui.search.tag.StaffStartTagSelectorActivity
import jp.tallevel.util.setOnDebounceClickListener

class StaffStartSearchCoordinatesFragment : FragmentBase<StaffStartSearchCoordinatesContract.View,
        StaffStartSearchCoordinatesContract.Presenter, FragmentStaffstartSearchCoordinatesBinding>(),
        StaffStartSearchCoordinatesContract.View,
        StaffStartSearchConditionsInterface,
        StaffStartSearchCoordinatesHistoryListAdapter.OnClickListener {

    /**
     * Runs at construction, before any view exists, so the screen name comes straight from
     * ResourceUtils rather than the resourceUtils property.
     */
    init {
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_staffstart_coordinate_search)))
    }

    private lateinit var adapter: StaffStartSearchCoordinatesHistoryListAdapter

    /**
     * Each assignment re-runs setupFields, which writes to binding views. Assigning null leaves
     * the current layout untouched.
     */
    override var coordinatesSearchDef: CoordinatesSearchParam? = null
        set(value) {
            field = value
            setupFields(value)
        }

    /**
     * Each assignment calls update(), including the ones the text watchers make on every
     * keystroke. Keyword and product code are not rendered there, because their edit texts already
     * show them.
     */
    override var queryParam: StaffStartCoordinatesQueryParam = StaffStartCoordinatesQueryParam()
        set(value) {
            field = value
            update()
        }

    override val viewResourceId: Int = R.layout.fragment_staffstart_search_coordinates

    /**
     * The click handlers and setupFields look strings up through this property, while init uses
     * ResourceUtils directly.
     */
    var resourceUtils = ResourceUtils

    /**
     * Cleared in onDestroy before the superclass call.
     */
    private val disposable = CompositeDisposable()

    /**
     * Lazy, so the same watcher instance is registered once in setupViews. An empty field stores
     * "" rather than null until finalizeParam converts it.
     */
    private val keywordWatcher by lazy {
        object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                queryParam = queryParam.copy(keyword = s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
    }

    /**
     * Mirrors keywordWatcher for the product code field, with the same empty-string behaviour.
     */
    private val productCodeWatcher by lazy {
        object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                queryParam = queryParam.copy(productCode = s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
    }

    /**
     * Saved coordinate state is restored before the presenter is returned, so setupViews later
     * seeds the edit texts from the restored currentCoordinatesCondition.
     */
    override fun createPresenter(): StaffStartSearchCoordinatesContract.Presenter {
        return StaffStartSearchCoordinatesPresenter(this).also {
            it.search.restoreCoordinateState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    /**
     * Pulls the condition back from the shared search object each time the screen returns to the
     * foreground, for example after a selector activity closes. The setter then redraws the
     * summaries.
     */
    override fun onResume() {
        super.onResume()
        queryParam = presenter.search.currentCoordinatesCondition
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    /**
     * The early return on a restored view stops the listeners and watchers from being registered
     * twice and the text from being reseeded. setText runs before addTextChangedListener, so the
     * initial fill does not pass through the watcher.
     */
    override fun setupViews() {
        if (isViewRestored) {
            return
        }

        binding.container.setOnClickListener {
            hideKeyboard(it)
        }

        binding.edittextKeyword.setText(presenter.search.currentCoordinatesCondition.keyword ?: "")
        binding.edittextKeyword.addTextChangedListener(keywordWatcher)

        // The title is built by formatting the definition's brand title into
        // staffstart_search_subitem_title. If there is no definition or no title, the plain brand
        // title string is used instead. The height, gender and category rows below follow the same
        // rule.
        binding.layoutBrand.setOnDebounceClickListener {
            val str = coordinatesSearchDef?.brands?.title?.let {
                resourceUtils.getString(R.string.staffstart_search_subitem_title, it)
            } ?: resourceUtils.getString(R.string.staffstart_search_brand_title)
            startActivity(StaffStartItemSelectorActivity.createIntent(title = str, type = StaffStartItemSelectorContract.Type.CoordinatesBrand))
        }

        binding.layoutHeight.setOnDebounceClickListener {
            val str = coordinatesSearchDef?.height?.title?.let {
                resourceUtils.getString(R.string.staffstart_search_subitem_title, it)
            } ?: resourceUtils.getString(R.string.staffstart_search_height_title)
            startActivity(
                StaffStartHeightSelectorActivity.createIntent(
                    title = str,
                    type = StaffStartHeightSelectorContract.Type.Coordinates
                )
            )
        }

        binding.layoutGender.setOnDebounceClickListener {
            val str = coordinatesSearchDef?.gender?.title?.let {
                resourceUtils.getString(R.string.staffstart_search_subitem_title, it)
            } ?: resourceUtils.getString(R.string.staffstart_search_gender_title)
            startActivity(StaffStartItemSelectorActivity.createIntent(title = str, type = StaffStartItemSelectorContract.Type.CoordinatesGender))
        }

        binding.layoutCategory.setOnDebounceClickListener {
            val str = coordinatesSearchDef?.categories?.title?.let {
                resourceUtils.getString(R.string.staffstart_search_subitem_title, it)
            } ?: resourceUtils.getString(R.string.staffstart_search_category_title)
            startActivity(StaffStartParentCategorySelectorActivity.createIntent(title = str))
        }

        // Unlike the other rows, the tag row always uses a fixed title, even though setupFields
        // shows the topTag title on the row itself.
        binding.layoutTag.setOnDebounceClickListener {
            val str = resourceUtils.getString(R.string.staffstart_search_tag_title)
            startActivity(StaffStartTagSelectorActivity.createIntent(title = str))
        }

        binding.edittextProductCode.setText(presenter.search.currentCoordinatesCondition.productCode ?: "")
        binding.edittextProductCode.addTextChangedListener(productCodeWatcher)

        // The progress view is shown and the condition is persisted and added to the history
        // before the update flag is set and the activity is closed.
        binding.button.setOnDebounceClickListener {
            showProgress(true)
            finalizeParam()
            presenter.search.shouldUpdateCoordinates = true
            activity?.finish()
        }

        // The adapter is created only here, so a showSearchHistory call before setupViews has run
        // would fail on the uninitialized lateinit property.
        adapter = StaffStartSearchCoordinatesHistoryListAdapter(requireContext(), this)
        binding.searchHistoryList.layoutManager = LinearLayoutManager(context)
        binding.searchHistoryList.adapter = adapter
        binding.searchHistoryList.setHasFixedSize(false)
        adapter.append(presenter.search.getCoordinatesQueryHistory())
    }

    override fun showSearchHistory(list: List<StaffStartCoordinatesQueryParam>) {
        adapter.append(list)
    }

    override fun showProgress(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The condition is reset to its defaults and stored in presenter.search. Calling setText then
     * fires the watchers, so keyword and productCode end up as "" rather than null until
     * finalizeParam runs.
     */
    override fun onClickClear() {
        queryParam = StaffStartCoordinatesQueryParam()
        presenter.search.currentCoordinatesCondition = queryParam
        binding.edittextKeyword.setText(queryParam.keyword ?: "")
        binding.edittextProductCode.setText(queryParam.productCode ?: "")
    }

    /**
     * Reuses a past query exactly as stored. finalizeParam is skipped, so whatever is in the edit
     * texts is ignored. The query is appended to the history again and saved before the update
     * flag is set.
     */
    override fun onDataClick(data: StaffStartCoordinatesQueryParam, position: Int) {
        presenter.search.appendCoordinatesQuery(data)
        presenter.search.currentCoordinatesCondition = data
        presenter.search.saveCoordinateState()
        presenter.search.shouldUpdateCoordinates = true
        activity?.finish()
    }

    /**
     * Each row is visible only when the definition has a matching entry. When keyword is absent,
     * the hint is formatted with an empty title.
     */
    private fun setupFields(param: CoordinatesSearchParam?) {
        param ?: return
        binding.layoutKeyword.visibility = if (param.keyword != null) View.VISIBLE else View.GONE
        binding.edittextKeyword.hint = resourceUtils.getString(R.string.staffstart_search_hint_holder, param.keyword?.title ?: "")

        binding.layoutBrand.visibility = if (param.brands != null) View.VISIBLE else View.GONE
        binding.brandTitle.text = param.brands?.title

        binding.layoutHeight.visibility = if (param.height != null) View.VISIBLE else View.GONE
        binding.heightTitle.text = param.height?.title

        binding.layoutGender.visibility = if (param.gender != null) View.VISIBLE else View.GONE
        binding.genderTitle.text = param.gender?.title

        binding.layoutCategory.visibility = if (param.categories != null) View.VISIBLE else View.GONE
        binding.categoryTitle.text = param.categories?.title

        binding.layoutTag.visibility = if (param.topTag != null) View.VISIBLE else View.GONE
        binding.tagTitle.text = param.topTag?.title

        binding.layoutProductCode.visibility = if (param.productCode != null) View.VISIBLE else View.GONE
        binding.productCodeTitle.text = param.productCode?.title
        binding.edittextProductCode.hint = resourceUtils.getString(R.string.staffstart_search_hint_holder, param.productCode?.title ?: "")
    }

    /**
     * Refreshes only the five selector summaries, using the string extensions defined on the query
     * model.
     */
    private fun update() {
        binding.brandContent.text = queryParam.brandString
        binding.heightContent.text = queryParam.heightString
        binding.genderContent.text = queryParam.genderString
        binding.categoryContent.text = queryParam.categoryString
        binding.tagContent.text = queryParam.tagString
    }

    /**
     * Blank fields become null, so an empty keyword box gives keyword = null rather than "". The
     * finalized condition is stored and saved before it is appended to the history.
     */
    private fun finalizeParam() {
        queryParam = queryParam.copy(keyword = binding.edittextKeyword.text.toString().takeIf { it.isNotEmpty() },
                productCode = binding.edittextProductCode.text.toString().takeIf { it.isNotEmpty() })
        presenter.search.currentCoordinatesCondition = queryParam
        presenter.search.saveCoordinateState()
        presenter.search.appendCoordinatesQuery(queryParam)
    }

    companion object {
        /**
         * Creates the fragment without arguments; its state comes from the presenter's search
         * object.
         */
        fun newInstance(): StaffStartSearchCoordinatesFragment {
            return StaffStartSearchCoordinatesFragment()
        }
    }
}
