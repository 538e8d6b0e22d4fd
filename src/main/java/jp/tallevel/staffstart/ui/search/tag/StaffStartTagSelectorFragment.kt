/*
 * Lets the user gather search tags from three lists: the tags already chosen, suggestions for the
 * typed keyword, and popular tags. Every input (keyword edits, tag taps, the done button, clear)
 * goes to the presenter. The presenter answers through the View methods here to fill the adapters,
 * show or hide the suggestion area and finish the activity. The popular selection is held by
 * popularAdapter itself: picking a row calls hide on it, removing a chosen tag calls show, and
 * getSelectedPopularTags reads the adapter's selected list.
 */
package jp.tallevel.staffstart.ui.search.tag

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentStaffstartTagSelectorBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.datamodel.staffstart.Tag
import jp.tallevel.staffstart.domain.model.CoordinatesTagViewModel
import jp.tallevel.staffstart.ui.StaffStartActivityInterface
import jp.tallevel.staffstart.ui.search.StaffStartSearchConditionsInterface
import jp.tallevel.staffstart.ui.widget.StaffStartTagAdapter
import jp.tallevel.util.setOnDebounceClickListener

/**
 * タグ選択画面。選択中のタグはタップで外し、人気のタグは選ぶと一覧から隠れる
 */
class StaffStartTagSelectorFragment :
    FragmentBase<StaffStartTagSelectorContract.View, StaffStartTagSelectorContract.Presenter, FragmentStaffstartTagSelectorBinding>(),
    StaffStartTagSelectorContract.View, StaffStartSearchConditionsInterface {

    override val viewResourceId: Int = R.layout.fragment_staffstart_tag_selector

    /**
     * Built once in setupViews and read by the View callbacks below; being lateinit, a callback
     * that runs before setupViews throws.
     */
    private lateinit var selectingAdapter: StaffStartTagAdapter
    private lateinit var suggestAdapter: StaffStartTagAdapter
    private lateinit var popularAdapter: StaffStartPopularTagSelectorAdapter

    override fun createPresenter(): StaffStartTagSelectorContract.Presenter = StaffStartTagSelectorPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter sets up first; saved state is handed over only on recreation, when
        // savedInstanceState is non-null.
        presenter.onViewCreated()
        savedInstanceState?.let { presenter.onRestoreState(it) }
        // The screen title is the activity's header title when it implements
        // StaffStartActivityInterface, otherwise an empty string.
        setScreen(ScreenView(ResourceUtils.getString(R.string.ea_staffstart_coordinate_search_query),
            (activity as? StaffStartActivityInterface)?.getHeaderTitle().orEmpty()))
    }

    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Presenter state is saved only while the binding exists.
        if (isBinding) presenter.onSaveState(outState)
    }

    override fun setupViews() {
        // A restored view keeps the adapters and listeners set up before; building them again
        // would put empty adapters in place of the filled ones.
        if (isViewRestored) return
        // Tapping a chosen tag removes it through the presenter and calls show on the popular
        // adapter, so a popular tag that was removed can be picked again.
        selectingAdapter = StaffStartTagAdapter(requireContext()) { tag, _ ->
            presenter.onRemoveTag(tag)
            popularAdapter.show(tag)
        }
        suggestAdapter = StaffStartTagAdapter(requireContext()) { tag, _ -> presenter.onTapSuggestTag(tag) }
        popularAdapter = StaffStartPopularTagSelectorAdapter(requireContext(), object : StaffStartPopularTagSelectorAdapter.OnClickListener {
            override fun onDataClick(data: CoordinatesTagViewModel, position: Int) {
                // The presenter learns of the pick before the row is marked with hide.
                presenter.onPopularTagSelected(data.tag)
                popularAdapter.hide(data.tag)
            }
        })
        with(binding) {
            selectingTagsRecyclerView.layoutManager = FlexboxLayoutManager(requireContext())
            selectingTagsRecyclerView.adapter = selectingAdapter
            suggestRecyclerView.layoutManager = FlexboxLayoutManager(requireContext())
            suggestRecyclerView.adapter = suggestAdapter
            popularRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            popularRecyclerView.adapter = popularAdapter
            // Fires on every change, including setText from setKeyword and resetInput; a null
            // Editable is sent as an empty string.
            edittextKeyword.doAfterTextChanged { presenter.onKeywordChanged(it?.toString().orEmpty()) }
            button.setOnDebounceClickListener { presenter.onClickCompleted() }
        }
    }

    override fun getSelectedPopularTags(): List<Tag> = popularAdapter.getSelectedList().map { it.tag }

    override fun showSuggestLayout(show: Boolean) {
        binding.suggestLayout.isVisible = show
    }

    override fun showNoSuggestMessage(show: Boolean) {
        binding.noSuggestMessage.isVisible = show
    }

    override fun showSuggestTags(tags: List<Tag>) = suggestAdapter.set(tags)

    override fun resetInput() = setKeyword("")

    override fun scrollToTop() = binding.scrollView.scrollTo(0, 0)

    override fun setKeyword(keyword: String) = binding.edittextKeyword.setText(keyword)

    /**
     * The adapter gets its own copy of the list, so later changes to the caller's list don't reach
     * it.
     */
    override fun showSelectingTags(tags: List<Tag>) = selectingAdapter.set(tags.toList())

    override fun resetSelectedPopularTags() {
        // The whole list is redrawn after every selection is cleared.
        popularAdapter.resetSelectedAll()
        popularAdapter.notifyDataSetChanged()
    }

    override fun doFinish() {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.finish()
    }

    override fun showPopularTags(tags: List<CoordinatesTagViewModel>) = popularAdapter.set(tags)

    override fun onClickClear() = presenter.onClickClear()

    companion object {
        fun newInstance(): StaffStartTagSelectorFragment = StaffStartTagSelectorFragment()
    }
}
