/*
 * Event carrying a changed CouponSetting, which is allowed to be null.
 */
package jp.tallevel.app.event

import jp.tallevel.datamodel.CouponSetting

data class CouponSettingChangeEvent(val couponSetting: CouponSetting?)
