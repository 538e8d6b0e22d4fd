/*
 * Runs the followed-staff tab by reusing the staff tab fragment with the FAVORITE_STAFF tab type
 * and the "favorite" query type. It adds a follow change as a refresh trigger on top of the staff
 * tab's refresh requests, and sends the empty-view button to the container's staff tab.
 */
package jp.tallevel.staffstart.ui.list.staff.favorite

import android.os.Bundle
import jp.tallevel.app.event.StaffStartEvent
import jp.tallevel.datamodel.StaffStartSetting
import jp.tallevel.staffstart.domain.model.StaffStartPageEmptySetting
import jp.tallevel.staffstart.domain.model.StaffStartStaffQueryParam
import jp.tallevel.staffstart.ui.list.container.StaffStartListContainerInterface
import jp.tallevel.staffstart.ui.list.staff.StaffStartStaffListAdapter
import jp.tallevel.staffstart.ui.list.staff.staff.StaffStartStaffTabFragment

/**
 * フォロー中スタッフのタブ。フォローが変わるたびに取り直し、空表示のボタンはスタッフタブへ移動する
 */
class StaffStartFavoriteStaffTabFragment : StaffStartStaffTabFragment() {

    override val tabType = StaffStartSetting.TabType.FAVORITE_STAFF

    override fun setupViews() {
        // On a restored view it returns before the parent setup as well, so the empty-view
        // listener is installed only on first setup.
        if (isViewRestored) return
        super.setupViews()
        adapter.emptyClickListener = object : StaffStartStaffListAdapter.EmptyClickListener {
            // Does nothing when the parent fragment is not a StaffStartListContainerInterface,
            // because of the safe cast.
            override fun onClickButton() {
                (parentFragment as? StaffStartListContainerInterface)?.moveToStaffTab()
            }
        }
    }

    /**
     * A follow change refetches this tab even without a refresh request; requests naming
     * FAVORITE_STAFF still pass through the parent check, because tabType is overridden.
     */
    override fun isRefreshEvent(event: StaffStartEvent) =
        event is StaffStartEvent.StaffFollowChanged || super.isRefreshEvent(event)

    companion object {
        private const val TYPE = "favorite"

        fun newInstance(emptySetting: StaffStartPageEmptySetting?): StaffStartFavoriteStaffTabFragment =
            StaffStartFavoriteStaffTabFragment().apply {
                arguments = appendArguments(Bundle(), emptySetting, StaffStartStaffQueryParam(TYPE), false)
            }
    }
}
