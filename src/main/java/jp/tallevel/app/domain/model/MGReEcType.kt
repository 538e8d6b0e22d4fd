/*
 * Resolves the EC plan setting from the integer resource R.integer.mgre_ec_plan into one of five
 * constants, matching on each constant's type value.
 */
package jp.tallevel.app.domain.model

import jp.tallevel.core.R
import jp.tallevel.core.data.DataModel
import jp.tallevel.core.toolkit.str.ResourceUtils

/**
 * MGReECType
 */

enum class MGReEcType(val type: Int): DataModel {
    Undefined(type = 0),
    FsCp(type = 1),
    FsCpSma(type = 2),
    FsOnly(type = 3),
    CpOnly(type = 10);

    companion object {

        /**
         * The ResourceUtils parameter defaults to the ResourceUtils object, so callers can supply
         * another instance.
         */
        fun getEcType(resourceUtils: ResourceUtils = ResourceUtils): MGReEcType {
            val type = resourceUtils.getInteger(R.integer.mgre_ec_plan)
            // Unknown values, such as 5, resolve to Undefined rather than throwing.
            return when (type) {
                FsCp.type -> FsCp
                FsCpSma.type -> FsCpSma
                FsOnly.type -> FsOnly
                CpOnly.type -> CpOnly
                else -> Undefined
            }
        }
    }
}
