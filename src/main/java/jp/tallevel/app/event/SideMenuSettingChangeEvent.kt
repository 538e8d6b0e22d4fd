/*
 * Data-class event carrying a nullable SideMenuSetting, compared by that setting's value.
 */
package jp.tallevel.app.event

import jp.tallevel.datamodel.SideMenuSetting

data class SideMenuSettingChangeEvent(val sideMenuSetting: SideMenuSetting?)
