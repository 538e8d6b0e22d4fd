/*
 * Shows the child categories of one parent category in a list and saves the choice into the shared
 * search state. newInstance stores the category in the arguments, createPresenter reads it back,
 * and onViewCreated hands control to the presenter, which calls setupViews and then setupList. The
 * completion button and onClickClear go through the presenter, which calls back into
 * getSelectedList, resetSelected and doFinish. The first two use the adapter, so it must be set up
 * before either runs.
 */
package jp.tallevel.staffstart.ui.search.category

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentStaffstartChildCategorySelectorBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam
import jp.tallevel.staffstart.ui.StaffStartActivityInterface
import jp.tallevel.staffstart.ui.search.StaffStartSearchConditionsInterface
import jp.tallevel.util.setOnDebounceClickListener

class StaffStartChildCategorySelectorFragment :
    FragmentBase<StaffStartChildCategorySelectorContract.View, StaffStartChildCategorySelectorContract.Presenter, FragmentStaffstartChildCategorySelectorBinding>(),
    StaffStartChildCategorySelectorContract.View, StaffStartSearchConditionsInterface {

    companion object {
        private const val KEY_CATEGORY = "key_category"

        /**
         * The category travels as a Parcelable argument, so it is available again when the
         * fragment is re-created from its arguments.
         */
        fun newInstance(category: CoordinatesSearchParam.Categories.CategoryItem): StaffStartChildCategorySelectorFragment {
            return StaffStartChildCategorySelectorFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CATEGORY, category)
                }
            }
        }

        private fun getCategory(bundle: Bundle?): CoordinatesSearchParam.Categories.CategoryItem? {
            return bundle?.getParcelable(KEY_CATEGORY)
        }
    }

    override val viewResourceId: Int
        get() = R.layout.fragment_staffstart_child_category_selector

    /**
     * Built lazily on first use in onCreate. The second value is the host activity's header title,
     * or an empty string when the host does not implement StaffStartActivityInterface.
     */
    private val screenView by lazy {
        ScreenView(
            ResourceUtils.getString(R.string.ea_staffstart_coordinate_search_query),
            (activity as? StaffStartActivityInterface)?.getHeaderTitle() ?: ""
        )
    }

    private lateinit var adapter: StaffStartChildCategorySelectorAdapter

    override fun createPresenter(): StaffStartChildCategorySelectorContract.Presenter {
        return StaffStartChildCategorySelectorPresenter(
            this,
            category = getCategory(arguments) ?: throw IllegalStateException("category must not be nul")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.screenView?.let {
            this.setScreen(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
    }

    override fun setupViews() {
        // When isViewRestored is true, the adapter creation and button wiring are skipped. Since
        // adapter is lateinit, setupList, resetSelected and getSelectedList depend on this method
        // having assigned it at least once.
        if (isViewRestored) {
            return
        }
        adapter = StaffStartChildCategorySelectorAdapter(requireContext())
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.isNestedScrollingEnabled = true
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = adapter
            button.setOnDebounceClickListener {
                presenter.onClickCompleted()
            }
        }
    }

    override fun setupList(
        category: CoordinatesSearchParam.Categories.CategoryItem,
        selected: CoordinatesSearchParam.Categories.CategoryItem?
    ) {
        adapter.set(category, selected)
    }

    override fun resetSelected() {
        adapter.resetSelected()
    }

    override fun getSelectedList(): CoordinatesSearchParam.Categories.CategoryItem? {
        return adapter.getSelectedCategories()
    }

    /**
     * Both steps live in the selector activity, so finishing it also leaves the parent selector.
     */
    override fun doFinish() {
        activity?.finish()
    }

    override fun onClickClear() {
        presenter.onClickClear()
    }
}
