/*
 * Lets pages look up and switch the container's tabs by tab type.
 */
package jp.tallevel.staffstart.ui.list.container

import jp.tallevel.datamodel.StaffStartSetting

interface StaffStartListContainerInterface {
    fun moveToStaffTab()
    fun getTabIndex(tabType: StaffStartSetting.TabType): Int
    fun getTabTitle(tabType: StaffStartSetting.TabType): String
}
