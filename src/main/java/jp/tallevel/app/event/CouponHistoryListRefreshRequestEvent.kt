/*
 * Fieldless marker event that requests a refresh of the coupon history list.
 */
package jp.tallevel.app.event

class CouponHistoryListRefreshRequestEvent
