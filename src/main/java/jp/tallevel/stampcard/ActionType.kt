/*
 * Maps each stamp action to its analytics label, which is read from string resources once, when
 * the enum is first initialised.
 */
package jp.tallevel.stampcard

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils

enum class ActionType(val typeString: String) {
    SCAN(ResourceUtils.getString(R.string.ea_stampcard_get_stamp_action_scan)),
    CHECK_IN(ResourceUtils.getString(R.string.ea_stampcard_get_stamp_action_check_in)),
    REVOKE(ResourceUtils.getString(R.string.ea_stampcard_get_stamp_action_revoke)),
}
