/*
 * Pins down the coupon rules the screens depend on: how status and period are coloured, what a
 * barcode screen does when its time runs out in each mode, which coupons may join a multiple use,
 * and how the confirm step and a server refusal are handled. Some tests set up server state by
 * calling the app's CouponApi directly before a screen is launched, so that the screen meets a
 * coupon that is already used. The shared CouponViewModel is fetched on every access, and
 * CouponTestSupport resets it before each test.
 */
package jp.tallevel.coupon

import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Looper
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.CouponApi
import jp.tallevel.api.repository.core.useCoupon
import jp.tallevel.app.event.CouponListRefreshRequestEvent
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.coupon.kotlin.ui.barcodeqr.CouponBarcodeQrActivity
import jp.tallevel.coupon.kotlin.ui.barcodeqr.CouponBarcodeQrFragment
import jp.tallevel.coupon.kotlin.ui.multipleuse.confirm.CouponMultipleUseConfirmActivity
import jp.tallevel.datamodel.UsableStatus
import jp.tallevel.datamodel.extensions.usablePeriodDateEnd
import jp.tallevel.datamodel.extensions.usablePeriodDateEndColor
import jp.tallevel.datamodel.extensions.usablePeriodDateStart
import jp.tallevel.datamodel.extensions.usablePeriodDateStartColor
import jp.tallevel.datamodel.extensions.useButtonVisibility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rules the coupon jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class CouponRulesTest : CouponTestSupport() {

    /**
     * A getter, so every access goes through getInstance instead of holding one instance in the
     * test object.
     */
    private val viewModel get() = CouponViewModel.getInstance()

    @Test
    fun usableStatusAndPeriodDisplay() {
        // Coupon 7 is END_SOON, which colours its end date red.
        val endSoon = coupon(7)
        assertEquals(UsableStatus.END_SOON, endSoon.usableStatus)
        assertEquals(ResourceUtils.getColor(R.color.coupon_text_color_red), endSoon.usablePeriodDateEndColor)
        // Coupon 2 has no end, so only the start with the separator is shown and the end text is
        // null.
        val openEnded = coupon(2)
        assertTrue(openEnded.usablePeriodDateStart.endsWith("〜"))
        assertNull(openEnded.usablePeriodDateEnd)
        val comingSoon = coupon(5)
        assertEquals(UsableStatus.COMING_SOON, comingSoon.usableStatus)
        assertEquals(ResourceUtils.getColor(R.color.coupon_text_color_green), comingSoon.usablePeriodDateStartColor)
        assertFalse(comingSoon.usableFlag)
        assertEquals(android.view.View.GONE, comingSoon.useButtonVisibility)
    }

    @Test
    fun timeOutInCancelModeUsesTheCouponAndSaysSo() {
        val bar = launch(CouponBarcodeQrActivity::class.java, CouponBarcodeQrActivity.createIntent(coupon(3), true))
        // Idling five minutes runs out the whole countdown of coupon 3, whose limit is 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        // Only waits: in this mode the message appears before the use has reached the server, so
        // the button is tapped after the use is recorded.
        dialog("有効時間が過ぎました")
        waitFor("used at time-out") { me.couponUses[3L].orEmpty().isNotEmpty() }
        dialog("有効時間が過ぎました", BUTTON_POSITIVE)
        assertTrue(bar.isFinishing)
    }

    @Test
    fun timeOutWithoutCancelModeOnlySaysSo() {
        val bar = launch(CouponBarcodeQrActivity::class.java, CouponBarcodeQrActivity.createIntent(coupon(3), false))
        assertEquals("閉じる", fragment<CouponBarcodeQrFragment>(bar).binding.useButton.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        dialog("有効時間が過ぎました", BUTTON_POSITIVE)
        assertTrue(bar.isFinishing)
        // Coupon 3 has no use record, so a time-out in the other mode never uses the coupon.
        assertNull(me.couponUses[3L])
    }

    @Test
    fun onlyUsableMultipleUseCouponsCanBeChosen() {
        viewModel.onTapMultipleUse(coupon(2))   // not a multiple-use coupon
        viewModel.onTapMultipleUse(coupon(4))   // used up for today
        // Neither tap selected anything, so the id list stays empty and no button text is offered.
        assertTrue(viewModel.getMultipleUseCouponIds().isEmpty())
        assertNull(viewModel.multipleUseButtonText.value)
        val first = coupon(1)
        viewModel.onTapMultipleUse(first)
        assertTrue(viewModel.isSelectedToBeMultiplyUsed(first))
        assertEquals("1枚のクーポンをまとめて利用する", viewModel.multipleUseButtonText.value)
        // A second tap on a selected coupon takes it out of the selection again.
        viewModel.onTapMultipleUse(first)
        assertFalse(viewModel.isSelectedToBeMultiplyUsed(first))
    }

    @Test
    fun confirmAnswerDropsWhatCanNoLongerBeUsedAndAsksForAReload() {
        val first = coupon(1)
        val weekend = coupon(7)
        viewModel.onTapMultipleUse(first)
        viewModel.onTapMultipleUse(weekend)
        // Using coupon 1 through the API first makes the server refuse it when the confirm screen
        // checks the selection.
        ApiServiceFactory.createServiceFor(CouponApi::class.java).useCoupon(first).blockingGet()
        // Subscribed before the launch so the refresh event sent during the confirm step is
        // captured.
        val reloads = RxEventBus.toFlowable(CouponListRefreshRequestEvent::class.java).test()
        val confirm = launch(CouponMultipleUseConfirmActivity::class.java, CouponMultipleUseConfirmActivity.createIntent())
        waitFor("confirmed") { "週末限定 10%OFF" in texts(confirm) }
        assertFalse("500円OFFクーポン" in texts(confirm))
        // Only coupon 7's userCouponId stays selected once the refused coupon is dropped.
        assertEquals(listOf(weekend.userCouponId), viewModel.getMultipleUseCouponIds())
        // Exactly one reload request is sent for the dropped coupon.
        assertEquals(1, reloads.valueCount())
    }

    @Test
    fun serverRefusalIsShownToTheUser() {
        val first = coupon(1)
        // Coupon 1 is used in advance, so the server refuses the use made from the screen.
        ApiServiceFactory.createServiceFor(CouponApi::class.java).useCoupon(first).blockingGet()
        val bar = launch(CouponBarcodeQrActivity::class.java, CouponBarcodeQrActivity.createIntent(first, true))
        fragment<CouponBarcodeQrFragment>(bar).binding.useButton.performClick()
        dialog("このクーポンを利用しますか？", BUTTON_POSITIVE)
        dialog("このクーポンは現在ご利用いただけません")
        // The error dialog leaves the barcode screen open, unlike a successful use.
        assertFalse(bar.isFinishing)
    }
}
