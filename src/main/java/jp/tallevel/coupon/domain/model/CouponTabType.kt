/*
 * Coupon list tabs; each title is read from coupon_tab_names by ordinal, so constant order must
 * match the array.
 */
package jp.tallevel.coupon.domain.model

import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.ResourceUtils

enum class CouponTabType {

    ACTIVE,
    FAVOROITE,
    INACTIVE,
    ;

    val title: String
        get() = ResourceUtils.getStringArray(R.array.coupon_tab_names)[ordinal]
}
