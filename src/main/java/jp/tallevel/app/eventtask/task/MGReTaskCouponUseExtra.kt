/*
 * Parcelable extra carrying a coupon-use result, built by two factories that turn either a single
 * use or a multiple use into the same CouponInfo list.
 */
package jp.tallevel.app.eventtask.task

import android.os.Parcelable
import jp.tallevel.datamodel.CouponMultipleUse
import jp.tallevel.datamodel.CouponUse
import kotlinx.parcelize.Parcelize

@Parcelize
data class MGReTaskCouponUseExtra(
    val useCompleted: Boolean,
    val multipleUse: Boolean,
    val coupons: List<CouponInfo>
) : MGReEventTask.Extra, Parcelable {

    @Parcelize
    data class CouponInfo(val id: Long, val userCouponId: Long, val title: String) : Parcelable

    companion object {
        fun of(couponUse: CouponUse): MGReTaskCouponUseExtra {
            return MGReTaskCouponUseExtra(
                couponUse.useCompleted,
                false,
                listOf(CouponInfo(couponUse.id, couponUse.userCouponId, couponUse.title))
            )
        }

        fun of(couponMultipleUse: CouponMultipleUse): MGReTaskCouponUseExtra {
            return MGReTaskCouponUseExtra(
                couponMultipleUse.useCompleted,
                true,
                couponMultipleUse.coupons.map { used ->
                    CouponInfo(used.id, used.userCouponId, used.title)
                }
            )
        }
    }
}
