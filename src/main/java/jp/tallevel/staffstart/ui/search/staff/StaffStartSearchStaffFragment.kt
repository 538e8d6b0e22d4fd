/*
 * Lets the user pick brand, height and gender conditions for a staff search and then commit them.
 * Two properties drive the display: setting staffSearchDef shows only the rows the definition
 * contains and sets their titles, and setting queryParam refreshes the row values. Each row opens
 * a selector activity, and on return onResume reloads queryParam from the shared
 * StaffStartSearchState singleton, so choices made there appear here. The search button saves
 * state, flags staff results for update and finishes the activity, while onClickClear resets both
 * the shown query and the shared current condition.
 */
package jp.tallevel.staffstart.ui.search.staff

import android.os.Bundle
import android.view.View
import io.reactivex.disposables.CompositeDisposable
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentStaffstartSearchStaffBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.datamodel.staffstart.StaffSearchParam
import jp.tallevel.staffstart.domain.model.StaffStartStaffQueryParam
import jp.tallevel.staffstart.domain.model.brandString
import jp.tallevel.staffstart.domain.model.genderString
import jp.tallevel.staffstart.domain.model.heightString
import jp.tallevel.staffstart.ui.search.StaffStartSearchConditionsInterface
import jp.tallevel.staffstart.ui.search.StaffStartSearchState
import jp.tallevel.staffstart.ui.search.height.StaffStartHeightSelectorActivity
import jp.tallevel.staffstart.ui.search.height.StaffStartHeightSelectorContract
import jp.tallevel.staffstart.ui.search.selector.StaffStartItemSelectorActivity
import jp.tallevel.staffstart.ui.search.selector.StaffStartItemSelectorContract
import jp.tallevel.util.setOnDebounceClickListener

open class StaffStartSearchStaffFragment : FragmentBase<StaffStartSearchStaffContract.View, StaffStartSearchStaffContract.Presenter, FragmentStaffstartSearchStaffBinding>(),
        StaffStartSearchStaffContract.View,
        StaffStartSearchConditionsInterface {

    override val viewResourceId: Int = R.layout.fragment_staffstart_search_staff

    /**
     * Assigning null keeps whatever rows and titles were shown before, because setupFields returns
     * early.
     */
    override var staffSearchDef: StaffSearchParam ? = null
        set(value) {
            field = value
            setupFields(value)
        }

    /**
     * The setter redraws the three value labels through update, so it is assigned only from
     * onResume and the clear action, after the view exists. It starts as an empty query.
     */
    override var queryParam : StaffStartStaffQueryParam = StaffStartStaffQueryParam()
        set(value) {
            field = value
            update()
        }

    /**
     * Used for the selector titles in setupViews. The init block's screen name calls ResourceUtils
     * directly instead.
     */
    var resourceUtils: ResourceUtils = ResourceUtils

    private val disposable = CompositeDisposable()

    init {
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_staffstart_staff_search)))
    }


    companion object {

        fun newInstance(): StaffStartSearchStaffFragment {
            return StaffStartSearchStaffFragment()
        }
    }

    /**
     * Saved staff conditions are restored into the shared state as soon as the presenter is built,
     * so onResume can read them back.
     */
    override fun createPresenter(): StaffStartSearchStaffContract.Presenter = StaffStartSearchStaffPresenter(this).apply {
        search.restoreStaffState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.onViewCreated()
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including the return from a selector activity, so the labels
        // always show the shared current condition.
        queryParam = StaffStartSearchState.getInstance().currentStaffCondition
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    override fun setupViews() {

        // When the base class reports a restored view, the listeners are not attached a second
        // time.
        if (isViewRestored) { return }

        // view
        binding.container.setOnClickListener { hideKeyboard(it) }

        // brand
        binding.layoutBrand.setOnDebounceClickListener {
            // If the definition has a brand title, it is formatted into the subitem title string.
            // Otherwise, including when staffSearchDef is null, the default brand title is used.
            // The height and gender rows below follow the same pattern.
            val title = staffSearchDef?.brands?.title?.let {
                resourceUtils.getString(R.string.staffstart_search_subitem_title, it)
            } ?: resourceUtils.getString(R.string.staffstart_search_brand_title)

            startActivity(StaffStartItemSelectorActivity.createIntent(title = title, type = StaffStartItemSelectorContract.Type.StaffBrand))
        }

        // height
        binding.layoutHeight.setOnDebounceClickListener {
            val title = staffSearchDef?.height?.title?.let {
                resourceUtils.getString(R.string.staffstart_search_subitem_title, it)
            } ?: resourceUtils.getString(R.string.staffstart_search_height_title)

            startActivity(StaffStartHeightSelectorActivity.createIntent(title = title, type = StaffStartHeightSelectorContract.Type.Staff))
        }

        // gender
        binding.layoutGender.setOnDebounceClickListener {
            val title = staffSearchDef?.gender?.title?.let {
                resourceUtils.getString(R.string.staffstart_search_subitem_title, it)
            } ?: resourceUtils.getString(R.string.staffstart_search_gender_title)

            startActivity(StaffStartItemSelectorActivity.createIntent(title = title, type = StaffStartItemSelectorContract.Type.StaffGender))
        }

        // search button
        binding.button.setOnDebounceClickListener {
            // Conditions are saved before the update flag is raised and the screen closes.
            finalizeParam()
            presenter.search.shouldUpdateStaff = true
            activity?.finish()
        }
    }

    override fun showProgress(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun setupFields(def: StaffSearchParam?) {
        // With no definition, row visibility and titles stay as the layout or an earlier
        // definition left them.
        if (def == null) return

        // Brand
        binding.layoutBrand.visibility = if (def.brands != null) View.VISIBLE else View.GONE
        binding.brandTitle.text = def.brands?.title

        // Height
        binding.layoutHeight.visibility = if (def.height != null) View.VISIBLE else View.GONE
        binding.heightTitle.text = def.height?.title

        // Gender
        binding.layoutGender.visibility = if (def.gender != null) View.VISIBLE else View.GONE
        binding.genderTitle.text = def.gender?.title
    }

    private fun update() {
        // Each label text comes from an extension property that formats one part of the query.
        binding.brandContent.text = queryParam.brandString

        binding.heightContent.text = queryParam.heightString

        binding.genderContent.text = queryParam.genderString
    }

    private fun finalizeParam() {
        presenter.search.saveStaffState()
    }

    override fun onClickClear() {
        // The new empty query redraws the labels through the setter, and the same instance then
        // replaces the shared current condition, so the next onResume reads back the cleared
        // values. Nothing is persisted until the search button calls saveStaffState.
        queryParam = StaffStartStaffQueryParam()
        presenter.search.currentStaffCondition = queryParam
    }
}
