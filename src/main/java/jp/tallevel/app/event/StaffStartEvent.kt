/*
 * Sealed hierarchy of staff-start events, so a `when` over StaffStartEvent can cover every subtype
 * without an else branch.
 */
package jp.tallevel.app.event

import jp.tallevel.datamodel.StaffStartSetting

sealed class StaffStartEvent {
    /**
     * The setting is nullable, so receivers must handle its absence.
     */
    data class SettingChanges(val setting: StaffStartSetting?) : StaffStartEvent()

    /** スタッフお気に入りのid・状態 */
    data class StaffFollowChanged(val id: Long, val favorited: Boolean) : StaffStartEvent()

    /** コーディネートお気に入りのid・状態 */
    data class CoordinatesFollowChanged(val id: Long, val favorited: Boolean) : StaffStartEvent()

    /**
     * Carries only the tab type whose list should be refreshed.
     */
    data class StaffStartListRefreshRequestEvent(val tabType: StaffStartSetting.TabType) : StaffStartEvent()
}
