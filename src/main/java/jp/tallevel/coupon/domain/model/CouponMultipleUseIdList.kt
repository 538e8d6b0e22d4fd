/*
 * Data model holding two nullable lists of Long ids for coupon use.
 */
package jp.tallevel.coupon.domain.model

import jp.tallevel.core.data.DataModel

data class CouponMultipleUseIdList(
    val useList: List<Long>?,
    val userCouponIdList: List<Long>?,
): DataModel
