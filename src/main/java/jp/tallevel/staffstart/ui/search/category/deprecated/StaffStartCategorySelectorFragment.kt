/*
 * Shows the category list for the coordinate search, lets the user mark categories and passes
 * clicks to StaffStartCategorySelectorPresenter. The presenter's onViewCreated calls back
 * setupViews and then setupList, so the adapter exists before any data reaches it. Clear and
 * completion both go through the presenter, which answers with resetSelected or doFinish.
 */
package jp.tallevel.staffstart.ui.search.category.deprecated

import android.os.Bundle
import android.view.View
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentStaffstartCategorySelectorBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.datamodel.staffstart.CoordinatesSearchParam
import jp.tallevel.staffstart.ui.StaffStartActivityInterface
import jp.tallevel.staffstart.ui.search.StaffStartSearchConditionsInterface
import jp.tallevel.util.setOnDebounceClickListener
import androidx.recyclerview.widget.LinearLayoutManager

class StaffStartCategorySelectorFragment : FragmentBase<StaffStartCategorySelectorContract.View, StaffStartCategorySelectorContract.Presenter, FragmentStaffstartCategorySelectorBinding>(), StaffStartCategorySelectorContract.View,
  StaffStartSearchConditionsInterface {
  override val viewResourceId: Int
    get() = R.layout.fragment_staffstart_category_selector

  override fun createPresenter(): StaffStartCategorySelectorContract.Presenter {
    return StaffStartCategorySelectorPresenter(this)
  }

  // パラメータ設定
  private val screenView: ScreenView? by lazy {
    // Built on first access in onCreate. The header title comes from the activity only when it
    // implements StaffStartActivityInterface, and is an empty string otherwise.
    ScreenView(
      ResourceUtils.getString(R.string.ea_staffstart_coordinate_search_query),
      (activity as? StaffStartActivityInterface)?.getHeaderTitle() ?: ""
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    screenView?.let { setScreen(it) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Runs after super.onViewCreated because the presenter at once calls setupViews and setupList,
    // which use the binding.
    presenter.onViewCreated()
  }

  override fun setupViews() {
    if (isViewRestored) return

    adapter = StaffStartCategorySelectorAdapter(requireContext())
    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    binding.recyclerView.isNestedScrollingEnabled = true
    binding.recyclerView.setHasFixedSize(true)
    binding.recyclerView.adapter = adapter

    binding.button.setOnDebounceClickListener {
      presenter.onClickCompleted()
    }
  }

  override fun setupList(categories: CoordinatesSearchParam.Categories, selected: CoordinatesSearchParam.Categories?) {
    // The list is set before the selection so the selection applies to loaded categories. With a
    // null selection, setSelected is skipped.
    adapter.set(categories)
    selected?.let {
      adapter.setSelected(it)
    }
  }

  /**
   * Created in setupViews. Using it earlier throws an uninitialized-property error.
   */
  private lateinit var adapter: StaffStartCategorySelectorAdapter

  override fun resetSelected() {
    adapter.resetSelected()
  }

  override fun getSelectedList(): CoordinatesSearchParam.Categories {
    return adapter.getSelectedCategories()
  }

  override fun doFinish() {
    activity?.finish()
  }

  override fun onClickClear() {
    presenter.onClickClear()
  }

  companion object {
    fun newInstance(): StaffStartCategorySelectorFragment {
      val fragment = StaffStartCategorySelectorFragment()
      // Arguments are empty; the presenter reads its data from the shared search state.
      fragment.arguments = Bundle().apply {
      }
      return fragment
    }
  }
}
