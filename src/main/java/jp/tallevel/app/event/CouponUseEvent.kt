/*
 * Event carrying a non-null CouponUse record, compared by value.
 */
package jp.tallevel.app.event

import jp.tallevel.datamodel.CouponUse

data class CouponUseEvent(val coupon: CouponUse)
