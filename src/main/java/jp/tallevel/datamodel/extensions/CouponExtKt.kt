/*
 * Derives display text, colors and visibility flags for coupon screens from a Coupon, reading
 * localized strings and colors through ResourceUtils and formatting dates with DateFormatUtils.
 * Start and end dates each get a text getter and a color getter, and the two are meant to be shown
 * side by side. Getters on a nullable receiver let callers bind a coupon that may be missing: they
 * return null, false or View.GONE instead of throwing.
 */
@file:JvmName("CouponExtKt")

package jp.tallevel.datamodel.extensions

import android.view.View
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.str.DateFormatUtils
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.BarcodeData
import jp.tallevel.datamodel.Coupon
import jp.tallevel.datamodel.CouponType
import jp.tallevel.datamodel.UsableStatus

val Coupon?.usablePeriod: CharSequence?
    get() {
        // A null end date puts an empty string into the second slot of the start/end string, so
        // the text still formats when only a start date exists.
        return this?.let {
            ResourceUtils.getString(
                R.string.coupon_detail_start_end,
                DateFormatUtils.defaultDateFormat(it.usableStartAt.time),
                "${it.usableEndAt?.time?.let { time -> DateFormatUtils.defaultDateFormat(time) } ?: ""}"
            )
        }
    }

/**
 * Same shape as usablePeriod, but the time of day is included through defaultDateTimeFormat.
 */
val Coupon?.usablePeriodTime: CharSequence?
    get() {
        return this?.let {
            ResourceUtils.getString(
                R.string.coupon_detail_start_end,
                DateFormatUtils.defaultDateTimeFormat(it.usableStartAt.time),
                "${it.usableEndAt?.time?.let { time -> DateFormatUtils.defaultDateTimeFormat(time) } ?: ""}"
            )
        }
    }

/**
 * Null when either the coupon or its lastUsedAt is null.
 */
val Coupon?.lastUsedAtFormatted: CharSequence?
    get() = this?.lastUsedAt?.let {
        ResourceUtils.getString(R.string.coupon_detail_last_used_at, DateFormatUtils.defaultDateTimeFormat(it.time))
    }

/**
 * Green for COMING_SOON, red for END_SOON, gray for ACTIVE and any other status.
 */
val Coupon.usableStatusTextColor: Int
    get() {
        return when (usableStatus) {
            UsableStatus.COMING_SOON -> {
                ResourceUtils.getColor(R.color.coupon_text_color_green)
            }
            UsableStatus.ACTIVE -> {
                ResourceUtils.getColor(R.color.coupon_text_color_gray)
            }
            UsableStatus.END_SOON -> {
                ResourceUtils.getColor(R.color.coupon_text_color_red)
            }
            else -> {
                ResourceUtils.getColor(R.color.coupon_text_color_gray)
            }
        }
    }

val Coupon.usablePeriodDateStart: CharSequence
    get() {
        // With an end date, the start is a bare date that pairs with usablePeriodDateEnd. Without
        // one, the start is wrapped in the start-only string.
        return if (usableEndAt != null) {
            DateFormatUtils.defaultDateFormat(usableStartAt.time)
        } else {
            ResourceUtils.getString(
                R.string.coupon_period_only_start,
                DateFormatUtils.defaultDateFormat(usableStartAt.time)
            )
        }
    }

val Coupon.usablePeriodDateStartColor: Int
    get() {
        // Only COMING_SOON colors the start date green. END_SOON is signalled on the end date
        // instead.
        return when (usableStatus) {
            UsableStatus.COMING_SOON -> {
                ResourceUtils.getColor(R.color.coupon_text_color_green)
            }
            else -> {
                ResourceUtils.getColor(R.color.coupon_text_color_gray)
            }
        }
    }

val Coupon.usablePeriodDateEnd: CharSequence?
    get() {
        // No end date means no end text. Past this check, usableEndAt can be read as non-null.
        usableEndAt ?: return null
        return ResourceUtils.getString(R.string.coupon_period_end, DateFormatUtils.defaultDateFormat(usableEndAt.time))
    }

val Coupon.usablePeriodDateEndColor: Int
    get() {
        // Without an end date the color is gray whatever the status, so the red END_SOON color
        // only shows when an end date exists.
        usableEndAt ?: return ResourceUtils.getColor(R.color.coupon_text_color_gray)
        return when (usableStatus) {
            UsableStatus.END_SOON -> {
                ResourceUtils.getColor(R.color.coupon_text_color_red)
            }
            else -> {
                ResourceUtils.getColor(R.color.coupon_text_color_gray)
            }
        }
    }

val Coupon?.couponBarcodeCodeWithTitle: CharSequence?
    get() {
        // Null unless both the coupon and its barcode are present. Here !== compares references,
        // which against null acts the same as !=.
        return if (this != null && this.barcode !== null) {
            ResourceUtils.getString(R.string.coupon_barcode_coupon_code, this.barcode.code)
        } else null
    }

val Coupon?.memberCodeWithTitle: CharSequence?
    get() {
        return if (this != null && this.memberBarcode !== null) {
            ResourceUtils.getString(R.string.coupon_barcode_member_code, this.memberBarcode.code)
        } else null
    }

/**
 * Gives the same labelled text as the Coupon overload, but for a standalone BarcodeData.
 */
val BarcodeData?.memberCodeWithTitle: CharSequence?
    get() {
        return if (this != null) {
            ResourceUtils.getString(R.string.coupon_barcode_member_code, this.code)
        } else null
    }

/**
 * Visible only when displayCouponUseButton is exactly true. A null coupon or a null flag hides the
 * button.
 */
val Coupon?.useButtonVisibility: Int
    get() = if (this?.displayCouponUseButton == true) View.VISIBLE else View.GONE

/**
 * Hidden for a null coupon, a null code, or a code made only of whitespace.
 */
val Coupon?.couponCodeVisibility: Int
    get() = if (this?.couponCode.isNullOrBlank()) View.GONE else View.VISIBLE

/**
 * True only for QR_NFC coupons. A null coupon gives false.
 */
val Coupon?.shouldRefreshCouponType: Boolean
    get() = this?.couponType == CouponType.QR_NFC
