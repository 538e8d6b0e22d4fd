/*
 * Recommends tab: holds a vertical stack of StaffStartRecommendCustomView blocks, one for each
 * recommend list. The presenter calls reset(count) to rebuild the stack, then fills each block by
 * index. Every block sends its read-more, coordinate and staff taps back to this fragment, which
 * opens the matching screen or asks the presenter. Pull-to-refresh and bus refresh requests for
 * the RECOMMEND tab both end in presenter.onRefresh.
 */
package jp.tallevel.staffstart.ui.list.recommends

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.event.StaffStartEvent
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentStaffstartRecommendsTabBinding
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.datamodel.StaffStartSetting
import jp.tallevel.datamodel.staffstart.Coordinates
import jp.tallevel.datamodel.staffstart.Recommend
import jp.tallevel.datamodel.staffstart.Staff
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam
import jp.tallevel.staffstart.domain.model.StaffStartPageEmptySetting
import jp.tallevel.staffstart.domain.model.StaffStartStaffQueryParam
import jp.tallevel.staffstart.ui.detail.coordinates.StaffStartCoordinateDetailActivity
import jp.tallevel.staffstart.ui.detail.staff.StaffStartStaffDetailActivity
import jp.tallevel.staffstart.ui.list.container.StaffStartListContainerInterface
import jp.tallevel.staffstart.ui.list.coordinates.StaffStartCoordinateListActivity
import jp.tallevel.staffstart.ui.list.coordinates.StaffStartCoordinateListAdapter
import jp.tallevel.staffstart.ui.list.staff.StaffStartStaffListActivity
import jp.tallevel.staffstart.ui.list.staff.StaffStartStaffListAdapter

/**
 * おすすめタブ：レコメンドのリストごとに StaffStartRecommendCustomView を1つ並べる
 */
class StaffStartRecommendsFragment :
    FragmentBase<StaffStartRecommendsContract.View, StaffStartRecommendsContract.Presenter, FragmentStaffstartRecommendsTabBinding>(),
    StaffStartRecommendsContract.View, StaffStartRecommendCustomView.OnClickListener,
    StaffStartCoordinateListAdapter.OnItemClickListener, StaffStartStaffListAdapter.OnClickListener {

    override val viewResourceId: Int = R.layout.fragment_staffstart_recommends_tab

    /**
     * Holds the refresh-request subscription; it is cleared only in onDestroy.
     */
    private val disposable = CompositeDisposable()

    override fun createPresenter(): StaffStartRecommendsContract.Presenter = StaffStartRecommendsPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // presenter.onViewCreated calls back into setupViews.
        presenter.onViewCreated()
        (parentFragment as? StaffStartListContainerInterface)?.let {
            val type = StaffStartSetting.TabType.RECOMMEND
            setScreen(ScreenView(ResourceUtils.getString(R.string.ea_staffstart_index), it.getTabTitle(type), it.getTabIndex(type).toString()))
        }
    }

    override fun onStart() {
        super.onStart()
        // The blocks drop their listeners when detached, so they are set again on every start.
        blocks().forEach { setListeners(it) }
        // Runs after the listeners are restored, so blocks filled by this start can already handle
        // taps.
        presenter.onStart()
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    override fun setupViews() {
        // When the view was restored, the refresh listener and bus subscription are not added
        // again.
        if (isViewRestored) return
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
        // Only refresh requests whose tabType is RECOMMEND trigger a reload; requests for other
        // tabs are ignored.
        RxEventBus.toFlowable(StaffStartEvent.StaffStartListRefreshRequestEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { if (it.tabType == StaffStartSetting.TabType.RECOMMEND) presenter.onRefresh() }
            .addTo(disposable)
    }

    override fun showProgress(show: Boolean) {
        binding.progress.isVisible = show
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    override fun reset(count: Int) {
        // Old blocks are removed first, so indexes 0 to count-1 always point at the new blocks;
        // for example, after reset(3), index 2 is the third block.
        binding.recommendsLayout.removeAllViews()
        repeat(count) {
            // Listeners are attached right away, because new blocks may be created long after
            // onStart has run.
            binding.recommendsLayout.addView(StaffStartRecommendCustomView(requireContext()).also { setListeners(it) })
        }
    }

    override fun showEmptyStatements(index: Int, listTitle: String, blankHeading: String, blankMessage: String) {
        // An index with no matching block gives null, so the call does nothing.
        block(index, listTitle)?.setEmptyStatement(blankHeading, blankMessage)
    }

    override fun showCoordinatesList(index: Int, listTitle: String, list: List<Coordinates>, requestType: String?) {
        // The request type is set before the coordinates, so the block has it when its read-more
        // is tapped.
        block(index, listTitle)?.apply { setRequestType(requestType) }?.setCoordinates(list)
    }

    override fun showStaffList(index: Int, listTitle: String, list: List<Staff>, requestType: String?) {
        block(index, listTitle)?.apply { setRequestType(requestType) }?.setStaff(list)
    }

    override fun moveToCoordinatesList(title: String?, queryParam: StaffStartCoordinatesQueryParam, emptySetting: StaffStartPageEmptySetting) {
        startActivity(StaffStartCoordinateListActivity.createIntent(title = title, queryParam = queryParam, emptySetting = emptySetting))
    }

    override fun moveToStaffList(title: String?, queryParam: StaffStartStaffQueryParam, emptySetting: StaffStartPageEmptySetting) {
        startActivity(StaffStartStaffListActivity.createIntent(title = title, queryParam = queryParam, emptySetting = emptySetting))
    }

    /**
     * Passes the tap through unchanged; the presenter decides which list screen to open.
     */
    override fun onClickReadMore(listType: Recommend.ListType, title: String, requestType: String?) {
        presenter.onClickReadMore(listType, title, requestType)
    }

    override fun onMainClicked(data: Coordinates, position: Int) {
        startActivity(StaffStartCoordinateDetailActivity.createIntent(data.id, ResourceUtils.getString(R.string.staff_start_coordinate_detail_title)))
    }

    override fun onStaffClicked(data: Coordinates, position: Int) {
        // A coordinate without staff ignores the tap.
        data.staff?.let { startActivity(StaffStartStaffDetailActivity.createIntent(it.id, it.name)) }
    }

    override fun onDataClick(data: Staff, position: Int) {
        startActivity(StaffStartStaffDetailActivity.createIntent(data.id, data.name))
    }

    /**
     * Collects only the children that are StaffStartRecommendCustomView; a null title leaves their
     * titles unchanged.
     */
    private fun blocks() = (0 until binding.recommendsLayout.childCount).mapNotNull { block(it, null) }

    /**
     * Returns null when the index is out of range or the child is another view type; the title is
     * set only when it is non-null.
     */
    private fun block(index: Int, title: String?) =
        (binding.recommendsLayout.getChildAt(index) as? StaffStartRecommendCustomView)?.apply { title?.let { setTitle(it) } }

    /**
     * The same three listeners are used for both new and restored blocks, so every block reports
     * to this fragment.
     */
    private fun setListeners(block: StaffStartRecommendCustomView) {
        block.setReadMoreClickListener(this)
        block.setCoordinatesClickListener(this)
        block.setStaffClickListener(this)
    }

    companion object {
        fun newInstance(): StaffStartRecommendsFragment = StaffStartRecommendsFragment()
    }
}
