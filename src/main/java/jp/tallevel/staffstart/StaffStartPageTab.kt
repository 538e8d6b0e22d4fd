/*
 * Turns the StaffStart setting into one tab object per configured tab, and each tab can build the
 * fragment shown for it. convert pairs every StaffStartTab with an empty-state setting made from
 * that tab's blank heading, blank message and setting-button message. createFragment later reads
 * the tab type to pick the fragment class.
 */
package jp.tallevel.staffstart

import androidx.fragment.app.Fragment
import jp.tallevel.datamodel.StaffStartSetting
import jp.tallevel.staffstart.domain.model.StaffStartPageEmptySetting
import jp.tallevel.staffstart.ui.list.coordinates.favorite.StaffStartCoordinatesFavoriteListFragment
import jp.tallevel.staffstart.ui.list.home.StaffStartHomeFragment
import jp.tallevel.staffstart.ui.list.recommends.StaffStartRecommendsFragment
import jp.tallevel.staffstart.ui.list.staff.favorite.StaffStartFavoriteStaffTabFragment
import jp.tallevel.staffstart.ui.list.staff.staff.StaffStartStaffTabFragment

data class StaffStartPageTab(
    override val staffStartPageSetting: StaffStartSetting.StaffStartTab,
    override val emptySetting: StaffStartPageEmptySetting?
) : StaffStartPageTabInterface {

    /**
     * Builds a new fragment on every call. Every branch except RECOMMEND passes emptySetting, and
     * a type outside the five listed throws IllegalArgumentException.
     */
    override fun createFragment(): Fragment {
        return when (staffStartPageSetting.type) {
            StaffStartSetting.TabType.ALL -> StaffStartHomeFragment.newInstance(emptySetting)
            StaffStartSetting.TabType.RECOMMEND -> StaffStartRecommendsFragment.newInstance()
            StaffStartSetting.TabType.FAVORITE_COORDINATE -> StaffStartCoordinatesFavoriteListFragment.newInstance(
                emptySetting
            )
            StaffStartSetting.TabType.FAVORITE_STAFF -> StaffStartFavoriteStaffTabFragment.newInstance(
                emptySetting
            )
            StaffStartSetting.TabType.STAFF -> StaffStartStaffTabFragment.newInstance(emptySetting)
            else -> throw IllegalArgumentException("given unknown tabType.")
        }
    }

    companion object {

        /**
         * Keeps the order of setting.tabs and always attaches a non-null emptySetting, so an empty
         * tabs list yields an empty list.
         */
        fun convert(setting: StaffStartSetting): List<StaffStartPageTabInterface> {
            return setting.tabs.map {
                StaffStartPageTab(
                    it,
                    StaffStartPageEmptySetting(
                        it.blankHeading,
                        it.blankMessage,
                        it.settingButtonMessage
                    )
                )
            }
        }
    }
}
