/*
 * Lists all staff in one tab of the list container and shows whether a staff search condition is
 * active. The tab type picks the analytics labels and which refresh requests apply, and subclasses
 * override it together with isRefreshEvent. Refresh events come from the app-wide event bus, move
 * to the main thread, are filtered, and trigger refreshAll. The subscription is added to
 * disposable, so it ends with it.
 */
package jp.tallevel.staffstart.ui.list.staff.staff

import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.app.event.StaffStartEvent
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.StaffStartSetting
import jp.tallevel.staffstart.domain.model.StaffStartPageEmptySetting
import jp.tallevel.staffstart.domain.model.StaffStartStaffQueryParam
import jp.tallevel.staffstart.ui.list.container.StaffStartListContainerInterface
import jp.tallevel.staffstart.ui.list.staff.StaffStartStaffListContract
import jp.tallevel.staffstart.ui.list.staff.StaffStartStaffListFragment
import jp.tallevel.staffstart.ui.search.StaffStartSearchState

/**
 * スタッフタブ。絞り込みバーからスタッフ検索を開き、確定した条件で一覧を取り直す
 */
open class StaffStartStaffTabFragment : StaffStartStaffListFragment() {

    /**
     * Open so a subclass changes both the analytics labels and the refresh-request filter with one
     * override.
     */
    protected open val tabType = StaffStartSetting.TabType.STAFF

    /**
     * Lazy, so the parent must already be attached when this is first read. A parent that is not a
     * list container gives null, and that null is cached.
     */
    override val screenView: ScreenView? by lazy {
        (parentFragment as? StaffStartListContainerInterface)?.let {
            ScreenView(ResourceUtils.getString(R.string.ea_staffstart_index), it.getTabTitle(tabType), it.getTabIndex(tabType).toString())
        }
    }

    /**
     * isCustomSearch is read from the arguments that appendArguments wrote in newInstance.
     */
    override fun createPresenter(): StaffStartStaffListContract.Presenter =
        super.createPresenter().apply { isCustomSearch = showFilterStatus(arguments) }

    override fun onStart() {
        super.onStart()
        // Compared with a default StaffStartStaffQueryParam, so any field that differs from the
        // default counts as filtered. It runs on every onStart, so the label reflects conditions
        // changed on the search screens.
        val filtered = StaffStartSearchState.getInstance().staffCondition != StaffStartStaffQueryParam()
        binding.labelFilteringStatus.setCompoundDrawablesWithIntrinsicBounds(if (filtered) R.drawable.ic_filtered else R.drawable.ic_filter, 0, 0, 0)
        binding.labelFilteringStatus.text = ResourceUtils.getString(
            if (filtered) R.string.staffstart_home_filtered_label else R.string.staffstart_home_not_filtered_label
        )
    }

    override fun subscribeRefreshEvents() {
        RxEventBus.toFlowable(StaffStartEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { isRefreshEvent(it) }
            .subscribe { refreshAll() }
            .addTo(disposable)
    }

    /**
     * Any other event casts to null, and null never equals tabType. So only refresh requests for
     * this exact tab return true.
     */
    protected open fun isRefreshEvent(event: StaffStartEvent) =
        (event as? StaffStartEvent.StaffStartListRefreshRequestEvent)?.tabType == tabType

    companion object {
        private const val TYPE = "all"

        fun newInstance(emptySetting: StaffStartPageEmptySetting?): StaffStartStaffTabFragment =
            StaffStartStaffTabFragment().apply {
                // Built with the "all" query type; the last argument is true here and false in the
                // favorite tab.
                arguments = appendArguments(Bundle(), emptySetting, StaffStartStaffQueryParam(TYPE), true)
            }
    }
}
