/*
 * Decides whether an error should be shown as a StaffStart dialog: only an MGReAPIError whose id
 * is STAFFSTART_BAD_REQUEST qualifies.
 */
package jp.tallevel.staffstart

import jp.tallevel.core.error.MGReError
import jp.tallevel.core.error.api.MGReAPIError
import jp.tallevel.core.error.api.MGReAPIErrorCase
import jp.tallevel.core.error.api.STAFFSTART_BAD_REQUEST

object StaffStartUtils {

    fun isStaffStartDialogError(error: MGReError) =
        error is MGReAPIError && error.id == MGReAPIErrorCase.STAFFSTART_BAD_REQUEST
}
