/*
 * Resolves a plan tier from an integer code and exposes a boolean flag for each tier. The code
 * defaults to the R.integer.mgre_plan_type_code resource. getPlanType never throws, because any
 * unknown code falls back to a fixed tier.
 */
package jp.tallevel.app.domain.model

import jp.tallevel.core.R
import jp.tallevel.core.data.DataModel
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils

enum class MGRePlanType(val code: Int): DataModel {
    Entry(code = 1),
    Standard(code = 2),
    Enterprise(code = 3);

    val isEntry: Boolean
        get() = code == Entry.code
    val isStandard: Boolean
        get() = code == Standard.code
    val isEnterprise: Boolean
        get() = code == Enterprise.code

    companion object {
        /**
         * The default argument is evaluated on each call made without a code, so the resource is
         * read every time.
         */
        fun getPlanType(typeCode: Int = ResourceUtils.getInteger(R.integer.mgre_plan_type_code)): MGRePlanType {
            val planType = when {
                (typeCode == Entry.code) -> Entry
                (typeCode == Standard.code) -> Standard
                (typeCode == Enterprise.code) -> Enterprise
                else -> {
                    // An unmatched code, such as 0 or 4, is logged at debug level and then treated
                    // as Enterprise.
                    MGReLogger.d("invalid MGRePlayType: $typeCode")
                    Enterprise
                }
            }
            return planType
        }
    }
}
