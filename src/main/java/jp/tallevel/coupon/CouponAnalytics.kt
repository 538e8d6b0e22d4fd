/*
 * Builds analytics Event objects for coupon use, multiple-use coupon use, coupon code copy and
 * favorite toggling, and hands each one to the GA manager's trackingEvent. Category and action
 * strings come from string resources. The label is the coupon title and the value is the coupon id
 * as text. One shared instance is reached through get(), while the constructor parameters let
 * callers supply their own ResourceUtils and GA manager.
 */
package jp.tallevel.coupon

import jp.co.brimetec.engagementanalytics.Event
import jp.co.brimetec.engagementanalytics.model.CustomFields
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.manager.ga.GAManagerInterface
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.Coupon
import jp.tallevel.datamodel.CouponFavoriteListResponse
import jp.tallevel.datamodel.CouponMultipleUse
import jp.tallevel.datamodel.CouponUse

/**
 * アプリ内のイベントレポートの送信に関するクラス
 *
 * - クーポン使用
 * - クーポンのお気に入り
 * - クーポンコードのコピー
 */
class CouponAnalytics(
    private val resourceUtils: ResourceUtils = ResourceUtils,
    private val gaManager: GAManagerInterface = MGReBaseApplication.getGAManagerInterface()
) {

    /**
     * Created lazily on the first get() with the default constructor arguments. The check is
     * repeated inside the lock so that a thread that waited on it does not build a second
     * instance.
     */
    companion object {
        /**
         * シングル実体の保持変数
         */
        private var instance: CouponAnalytics? = null

        /**
         * シングル実体の取得
         */
        fun get(): CouponAnalytics {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = CouponAnalytics()
                    }
                }
            }
            return instance!!
        }
    }


    /**
     * 配信クーポンを使用した時のイベント
     *
     * @param usedCoupon 使用済みのクーポン情報
     */
    fun sendCouponUsedEvent(usedCoupon: CouponUse) {
        // Only a completed use is tracked; otherwise a warning is logged and no event is sent.
        if (usedCoupon.useCompleted) {
            val event = Event(
                resourceUtils.getString(R.string.ea_event_coupon_id_coupon),
                resourceUtils.getString(R.string.ea_event_coupon_use),
                usedCoupon.title,
                usedCoupon.id.toString()
            )
            gaManager.trackingEvent(event)
        } else {
            MGReLogger.w("not use_completed")
        }
    }

    /**
     * 複数利用クーポンを使用した時のイベント
     *
     * 使用されたクーポン毎にイベントを送信する。
     *
     * @param result 使用済みのクーポン情報
     */
    fun sendUseEvent(result: CouponMultipleUse) {
        // An incomplete result and an empty coupon list both return early, so neither sends any
        // event.
        if (!result.useCompleted) {
            MGReLogger.w("not use_completed")
            return
        }

        // 使用済み一覧が空ならば処理を行わない
        val usedList = result.coupons
        if (usedList.isEmpty()) {
            MGReLogger.w("no used coupon")
            return
        }

        // 複数利用クーポンを使用したことを示すキーと値（カスタムの定数）
        val customFields = CustomFields(
            listOf(
                CustomFields.KeyValue(
                    resourceUtils.getString(R.string.ea_event_multiple_use_custom_custom_fields_key),
                    resourceUtils.getString(R.string.ea_event_multiple_use_custom_custom_fields_value)
                )
            )
        )

        // Sends one event per used coupon, and all of them share the same CustomFields instance.
        // For example, a result with three coupons gives three trackingEvent calls with identical
        // category and action, each carrying its own title and id.
        usedList.forEach {
            val event = Event(
                resourceUtils.getString(R.string.ea_event_coupon_id_coupon),
                resourceUtils.getString(R.string.ea_event_coupon_use),
                it.title,
                it.id.toString(),
                customFields
            )
            gaManager.trackingEvent(event)
        }
    }

    /**
     * クーポンコードコピーボタンを押した時のイベント
     *
     * @param coupon クーポン情報
     */
    fun sendCopyCouponCodeEvent(coupon: Coupon) {
        val event = Event(
            resourceUtils.getString(R.string.ea_event_coupon_id_coupon),
            resourceUtils.getString(R.string.ea_event_coupon_copy),
            coupon.title,
            coupon.id.toString()
        )
        gaManager.trackingEvent(event)
    }

    /**
     * お気に入りのON/OFFを切り替えた時のイベント
     *
     * @param response お気に入り変更後の情報
     */
    fun sendFavoriteCouponEvent(response: CouponFavoriteListResponse) {
        val changeCoupon = response.changeCoupon
        val category = resourceUtils.getString(R.string.ea_event_coupon_favorite_category)
        // The action follows the state after the change: favorited true selects the "on" action
        // string, and false selects the "off" one.
        val action = when (changeCoupon.favorited) {
            true -> resourceUtils.getString(R.string.ea_event_coupon_favorite_action_on)
            false -> resourceUtils.getString(R.string.ea_event_coupon_favorite_action_off)
        }
        val label = changeCoupon.title
        // The id is sent as its string form, for example id 42 becomes "42".
        val value = changeCoupon.id.toString()

        val event = Event(category, action, label, value)
        gaManager.trackingEvent(event)
    }

}
