/*
 * Shows the selector for the type given in its arguments and passes user actions to the presenter.
 * The presenter builds the items and calls setupViews before showItems, so the adapter exists
 * first. The completion button asks the presenter to save, after which doFinish closes the whole
 * host activity. The activity's clear button reaches this fragment through
 * StaffStartSearchConditionsInterface.
 */
package jp.tallevel.staffstart.ui.search.selector

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentStaffstartItemSelectorBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.staffstart.domain.model.SelectorViewModelInterface
import jp.tallevel.staffstart.ui.StaffStartActivityInterface
import jp.tallevel.staffstart.ui.search.StaffStartSearchConditionsInterface
import jp.tallevel.staffstart.ui.search.selector.StaffStartItemSelectorContract.Type
import jp.tallevel.util.setOnDebounceClickListener

/**
 * ブランド・性別の選択画面
 */
class StaffStartItemSelectorFragment :
    FragmentBase<StaffStartItemSelectorContract.View, StaffStartItemSelectorContract.Presenter, FragmentStaffstartItemSelectorBinding>(),
    StaffStartItemSelectorContract.View, StaffStartSearchConditionsInterface {

    override val viewResourceId: Int = R.layout.fragment_staffstart_item_selector

    /**
     * Lazy and read from the arguments, so it works only after newInstance has set them;
     * requireArguments throws otherwise.
     */
    private val type by lazy { requireArguments().getSerializable(KEY_TYPE) as Type }
    private lateinit var adapter: StaffStartItemSelectorAdapter

    /**
     * Reads type, so the arguments must be set before the presenter is created.
     */
    override fun createPresenter(): StaffStartItemSelectorContract.Presenter = StaffStartItemSelectorPresenter(this, type)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
        // Staff types report the staff search screen, and the other types report the coordinate
        // search screen.
        val screen = if (type == Type.StaffBrand || type == Type.StaffGender) R.string.ea_staffstart_staff_search_query
            else R.string.ea_staffstart_coordinate_search_query
        setScreen(ScreenView(ResourceUtils.getString(screen), (activity as? StaffStartActivityInterface)?.getHeaderTitle().orEmpty()))
    }

    override fun setupViews() {
        if (isViewRestored) return
        adapter = StaffStartItemSelectorAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.button.setOnDebounceClickListener { presenter.onClickCompleted() }
    }

    override fun showItems(items: List<SelectorViewModelInterface>) {
        adapter.set(items)
    }

    override fun doFinish() {
        // Finishes the whole activity, not just this fragment; it does nothing when the fragment
        // is detached.
        activity?.finish()
    }

    override fun onClickClear() {
        presenter.onClickClear()
    }

    companion object {
        private const val KEY_TYPE = "key_type"

        fun newInstance(type: Type): StaffStartItemSelectorFragment =
            StaffStartItemSelectorFragment().apply { arguments = Bundle().apply { putSerializable(KEY_TYPE, type) } }
    }
}
