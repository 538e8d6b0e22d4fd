package jp.tallevel.datamodel

import jp.tallevel.core.data.DataModel

/**
 * クーポン一覧（GET v1/coupons, v1/coupons/inactive, v1/coupons/favorite）
 */
data class CouponList(val coupons: List<Coupon>) : DataModel
