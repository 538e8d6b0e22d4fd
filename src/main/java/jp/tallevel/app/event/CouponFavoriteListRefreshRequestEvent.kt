/*
 * Fieldless marker event that requests a refresh of the favorite coupon list.
 */
package jp.tallevel.app.event

class CouponFavoriteListRefreshRequestEvent
