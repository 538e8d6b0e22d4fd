/*
 * Fieldless marker event that requests a refresh of the coupon list.
 */
package jp.tallevel.app.event

class CouponListRefreshRequestEvent
