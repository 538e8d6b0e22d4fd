/*
 * Shows the parent categories from the search definition and opens the child category picker for
 * the row the user taps. The presenter drives setup from onViewCreated by calling setupViews and
 * then setupList, so the adapter exists before the list arrives. A tap replaces the container with
 * the child picker and pushes onto the back stack, so back returns here.
 */
package jp.tallevel.staffstart.ui.search.category

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentStaffstartParentCategorySelectorBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam.Categories.CategoryItem
import jp.tallevel.staffstart.ui.StaffStartActivityInterface

/**
 * 親カテゴリ一覧。選ぶと同じ画面内で子カテゴリの選択に進む
 */
class StaffStartParentCategorySelectorFragment :
    FragmentBase<StaffStartParentCategorySelectorContract.View, StaffStartParentCategorySelectorContract.Presenter, FragmentStaffstartParentCategorySelectorBinding>(),
    StaffStartParentCategorySelectorContract.View, StaffStartParentCategorySelectorAdapter.OnClickListener {

    override val viewResourceId: Int = R.layout.fragment_staffstart_parent_category_selector

    /**
     * Created in setupViews; using it before then throws, because it is lateinit.
     */
    private lateinit var adapter: StaffStartParentCategorySelectorAdapter

    override fun createPresenter(): StaffStartParentCategorySelectorContract.Presenter = StaffStartParentCategorySelectorPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
        // The analytics screen uses the host activity's header title, or an empty string when the
        // activity is not a StaffStartActivityInterface.
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_staffstart_coordinate_search_query),
            (activity as? StaffStartActivityInterface)?.getHeaderTitle().orEmpty()))
    }

    override fun setupViews() {
        if (isViewRestored) return
        adapter = StaffStartParentCategorySelectorAdapter(requireContext(), this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
    }

    override fun setupList(categories: List<CategoryItem>, selected: CategoryItem?) {
        // Set before the items so the first bind already knows the selected category.
        adapter.selectedCategory = selected
        adapter.set(categories)
    }

    override fun onDataClick(data: CategoryItem, position: Int) {
        // Replaces R.id.container through the parent fragment manager, so the host layout must
        // have a view with that id.
        parentFragmentManager.beginTransaction()
            .replace(R.id.container, StaffStartChildCategorySelectorFragment.newInstance(data))
            .addToBackStack(null)
            .commit()
    }

    companion object {
        fun newInstance(): StaffStartParentCategorySelectorFragment = StaffStartParentCategorySelectorFragment()
    }
}
