/*
 * Favorite coordinates tab: reuses the coordinate list fragment with a fixed "favorite" type
 * query. It reloads from the first page whenever a bus event reports a coordinate follow change or
 * asks the favorite tab to refresh.
 */
package jp.tallevel.staffstart.ui.list.coordinates.favorite

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import jp.tallevel.app.event.StaffStartEvent
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.datamodel.StaffStartSetting
import jp.tallevel.staffstart.domain.model.StaffStartCoordinatesQueryParam
import jp.tallevel.staffstart.domain.model.StaffStartPageEmptySetting
import jp.tallevel.staffstart.ui.list.coordinates.StaffStartCoordinatesListFragment

/**
 * お気に入りコーディネートタブ。お気に入りが変わるたびに最初から読み直す
 */
class StaffStartCoordinatesFavoriteListFragment : StaffStartCoordinatesListFragment() {

    /**
     * Called from the base setupViews only on first setup; the subscription lives in the base
     * disposable and ends in onDestroy.
     */
    override fun subscribeRefreshEvents() {
        RxEventBus.toFlowable(StaffStartEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // Every CoordinatesFollowChanged event passes; a refresh request passes only when
                // its tabType is FAVORITE_COORDINATE; all other events are dropped.
                it is StaffStartEvent.CoordinatesFollowChanged ||
                    (it as? StaffStartEvent.StaffStartListRefreshRequestEvent)?.tabType == StaffStartSetting.TabType.FAVORITE_COORDINATE
            }
            .subscribe { presenter.onRefresh() }
            .addTo(disposable)
    }

    companion object {
        private const val TYPE = "favorite"

        fun newInstance(emptySetting: StaffStartPageEmptySetting?): StaffStartCoordinatesFavoriteListFragment =
            StaffStartCoordinatesFavoriteListFragment().apply {
                // The query is fixed to TYPE, so callers choose only the empty setting.
                arguments = createArguments(emptySetting, StaffStartCoordinatesQueryParam(TYPE))
            }
    }
}
