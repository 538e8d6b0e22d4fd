/*
 * Contract for a StaffStart tab: its tab setting, an optional empty-state setting, and a factory
 * for its fragment.
 */
package jp.tallevel.staffstart

import androidx.fragment.app.Fragment
import jp.tallevel.datamodel.StaffStartSetting
import jp.tallevel.staffstart.domain.model.StaffStartPageEmptySetting

interface StaffStartPageTabInterface {

    val staffStartPageSetting: StaffStartSetting.StaffStartTab

    val emptySetting: StaffStartPageEmptySetting?

    fun createFragment(): Fragment
}
