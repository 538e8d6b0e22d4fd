/*
 * Turns completed coupon-use responses into event-task runs. A single-use CouponUse or a
 * CouponMultipleUse result is wrapped in an MGReTaskCouponUseExtra and passed to the event-task
 * manager under the useCouponPostEvent case. The class is reached as a lazily created shared
 * instance.
 */
package jp.tallevel.coupon

import android.content.Context

import jp.tallevel.app.eventtask.MGReEventTaskManager
import jp.tallevel.app.eventtask.event.MGReEventCase
import jp.tallevel.app.eventtask.event.useCouponPostEvent
import jp.tallevel.app.eventtask.task.MGReTaskCouponUseExtra
import jp.tallevel.datamodel.CouponMultipleUse
import jp.tallevel.datamodel.CouponUse

/**
 * クーポン共通処理Utility.
 *
 * ---
 */
class CouponCommonUtils(
    private val eventTaskManager: MGReEventTaskManager = MGReEventTaskManager
) {

    /**
     * get() builds the instance with the default event-task manager on first use. clear() drops
     * it, so the next get() creates a fresh one.
     */
    companion object {

        /** インスタンスの保持 */
        private var instance: CouponCommonUtils? = null

        /**
         * インスタンス取得
         *
         * @return 設定済みのインスタンス.
         */
        fun get(): CouponCommonUtils {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = CouponCommonUtils()
                    }
                }
            }
            return instance!!
        }

        /**
         * インスタンスを解放します.
         */
        @Synchronized
        fun clear() {
            instance = null
        }
    }

    /**
     * 通常クーポンの使用完了時に応答に含まれる[usedCoupon]を元に必要なイベント処理を行う.
     * @param context [Context]
     * @param usedCoupon [CouponUse].
     */
    fun executeCouponUseEventTask(context: Context, usedCoupon: CouponUse) {
        // Both methods use the same event case and differ only in the extra, so whatever runs for
        // useCouponPostEvent receives either kind of result.
        val eventTaskExtra = MGReTaskCouponUseExtra.of(usedCoupon)
        eventTaskManager.execute(context, MGReEventCase.useCouponPostEvent, eventTaskExtra)
    }

    /**
     * 複数利用クーポンの使用完了時に応答に含まれる[couponMultipleUse]を元に必要なイベント処理を行う.
     * @param context [Context]
     * @param couponMultipleUse [CouponMultipleUse].
     */
    fun executeUsedMultipleUseCouponEventTask(context: Context, couponMultipleUse: CouponMultipleUse) {
        val eventTaskExtra = MGReTaskCouponUseExtra.of(couponMultipleUse)
        eventTaskManager.execute(context, MGReEventCase.useCouponPostEvent, eventTaskExtra)
    }
}
