/*
 * Checks the formatting extensions the screens bind for coupons, news, information, dates and
 * stores, applied to objects fetched from the StubServer or varied with copy. StubServerRule
 * provides the server for each test. @Before logs the member in through the app's own login API,
 * so the coupon endpoints answer for that member. Fixed times built by day make the expected
 * strings exact. Most cases pair a filled value with an empty or null variant to pin down the
 * fallback.
 */
package jp.tallevel.datamodel

import android.view.View
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.CouponApi
import jp.tallevel.api.repository.core.InformationApi
import jp.tallevel.api.repository.core.NewsApi
import jp.tallevel.api.repository.tenant.LoginBaseApi
import jp.tallevel.core.R
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.str.DateFormatUtils
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.extensions.aspectRatio
import jp.tallevel.datamodel.extensions.categoryAndBrandNamesMinHeight
import jp.tallevel.datamodel.extensions.categoryAndBrandNamesVisibility
import jp.tallevel.datamodel.extensions.couponBarcodeCodeWithTitle
import jp.tallevel.datamodel.extensions.couponCodeVisibility
import jp.tallevel.datamodel.extensions.dateStr
import jp.tallevel.datamodel.extensions.defaultThumbnailRatio
import jp.tallevel.datamodel.extensions.displayCategoryAndBrandNames
import jp.tallevel.datamodel.extensions.displayLinkLabel
import jp.tallevel.datamodel.extensions.displayPictureCardTitle
import jp.tallevel.datamodel.extensions.formattedBrandNames
import jp.tallevel.datamodel.extensions.formattedDistance
import jp.tallevel.datamodel.extensions.formattedDistanceUnit
import jp.tallevel.datamodel.extensions.isImageTransitionAvailable
import jp.tallevel.datamodel.extensions.lastUsedAtFormatted
import jp.tallevel.datamodel.extensions.memberCodeWithTitle
import jp.tallevel.datamodel.extensions.poster
import jp.tallevel.datamodel.extensions.usablePeriod
import jp.tallevel.datamodel.extensions.usablePeriodDateEnd
import jp.tallevel.datamodel.extensions.usablePeriodDateEndColor
import jp.tallevel.datamodel.extensions.usablePeriodTime
import jp.tallevel.datamodel.extensions.usableStatusTextColor
import jp.tallevel.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.util.Calendar
import java.util.Date

/** The display rules the screens bind, applied to what the stand-in server sends. */
@RunWith(RobolectricTestRunner::class)
class DisplayRulesTest {
    @get:Rule val stub = StubServerRule()
    /**
     * Read from the server on each access.
     */
    private val me get() = stub.server.user("hanako@example.com")

    private fun <T> api(c: Class<T>) = ApiServiceFactory.createServiceFor(c)
    private fun coupon(id: Long) = api(CouponApi::class.java).get(id, null).blockingGet().content!!
    /**
     * clear() first zeroes every field, seconds and milliseconds included, so two calls with the
     * same arguments give equal Dates; the time is taken in the default time zone.
     */
    private fun day(d: Int, h: Int = 0, m: Int = 0): Date = Calendar.getInstance().apply { clear(); set(2024, Calendar.APRIL, d, h, m) }.time
    private fun color(id: Int) = ResourceUtils.getColor(id)

    @Before
    fun login() {
        val p = LoginBaseApi.LoginParameters(me.loginId!!, me.password!!)
        AccountManager.getInstance().saveAccount(api(LoginBaseApi::class.java).login(p).blockingGet().content!!, p)
    }

    @Test
    fun couponPeriodStatusColourAndCodeTexts() {
        // Copying coupon 1 with fixed start and end times makes the period strings independent of
        // when the server built the coupon.
        val one = coupon(1).copy(usableStartAt = day(1, 9, 5), usableEndAt = day(30, 23, 59))
        // The period shows only the dates; the 09:05 start appears only in usablePeriodTime below.
        assertEquals("2024/04/01〜2024/04/30", one.usablePeriod.toString())
        assertEquals("2024/04/01 09:05〜2024/04/30 23:59", one.usablePeriodTime.toString())
        assertEquals("2024/04/30まで", one.usablePeriodDateEnd.toString())
        // With no end, only the start and the separator remain; a null coupon gives null rather
        // than text.
        assertEquals("2024/04/01〜", one.copy(usableEndAt = null).usablePeriod.toString())
        assertNull((null as Coupon?).usablePeriod)
        val gray = color(R.color.coupon_text_color_gray)
        // Coupons 1, 5 and 7 stand for the ACTIVE, COMING_SOON and END_SOON statuses, which map to
        // gray, green and red.
        assertEquals(listOf(gray, color(R.color.coupon_text_color_green), color(R.color.coupon_text_color_red)),
            listOf(coupon(1), coupon(5), coupon(7)).map { it.usableStatusTextColor })
        // an open end is never red, even when the server says it ends soon
        assertEquals(gray, coupon(7).copy(usableEndAt = null).usablePeriodDateEndColor)

        // lastUsedAtFormatted stays null until the coupon has a use time.
        assertNull(one.lastUsedAtFormatted)
        assertEquals("利用日時: 2024/04/01 09:05", one.copy(lastUsedAt = day(1, 9, 5)).lastUsedAtFormatted.toString())
        assertEquals(View.VISIBLE, one.couponCodeVisibility)
        // A single space counts as no code, so the check is for blank rather than empty text.
        assertEquals(View.GONE, one.copy(couponCode = " ").couponCodeVisibility)
        assertEquals("クーポンコード: 2000000000015", one.couponBarcodeCodeWithTitle.toString())
        // Coupon 4 has no barcode code text, and the member code line exists only for coupon 3,
        // the one that carries a member barcode.
        assertNull(coupon(4).couponBarcodeCodeWithTitle)
        assertEquals("会員番号: ${me.code}", coupon(3).memberCodeWithTitle.toString())
        assertNull(one.memberCodeWithTitle)
    }

    @Test
    fun newsLabelsLinkTextsAndThumbnails() {
        val news = api(NewsApi::class.java)
        // Destructuring takes exactly five items, and ids 1 to 5 are fetched one by one.
        val (spring, renewal, movie, blog, mine) = (1L..5L).map { news.get(it).blockingGet().content!! }
        // Category and brand are joined with " / "; either one alone is shown alone, and with
        // neither the text is empty and the view GONE.
        assertEquals("新作 / INAI BASIC", spring.displayCategoryAndBrandNames)
        assertEquals("新作", spring.copy(brand = null).displayCategoryAndBrandNames)
        assertEquals("INAI HOME", blog.displayCategoryAndBrandNames)
        assertEquals("", mine.displayCategoryAndBrandNames)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(spring, blog, mine).map { it.categoryAndBrandNamesVisibility })
        // room for the category icon only when it has one
        assertEquals(ResourceUtils.getDimensionPixelSize(R.dimen.news_icon_size), spring.categoryAndBrandNamesMinHeight)
        // The movie item has no category icon, so no minimum height is reserved.
        assertEquals(0, movie.categoryAndBrandNamesMinHeight)
        assertEquals("動画を見る", movie.displayLinkLabel)
        // An item without its own link label falls back to the shared detail button string; the
        // information items below follow the same rule with their own string.
        assertEquals(ResourceUtils.getString(R.string.content_detail_btn_title), renewal.displayLinkLabel)

        // The poster is the first media item.
        assertEquals(spring.media[0], spring.poster)
        // Image transition needs media and no external content; the movie item fails it, and so
        // does the spring item once either condition is removed.
        assertTrue(spring.isImageTransitionAvailable)
        assertFalse(movie.isImageTransitionAvailable)
        assertFalse(spring.copy(media = emptyList()).isImageTransitionAvailable)
        assertFalse(spring.copy(externalContent = blog.externalContent).isImageTransitionAvailable)
        assertEquals(1.6f, spring.defaultThumbnailRatio!!.aspectRatio)
        // ThumbnailRatio(16, 0) gives null instead of dividing by a zero height.
        assertNull(mine.defaultThumbnailRatio)
        assertNull(ThumbnailRatio(16, 0).aspectRatio)
        assertTrue(renewal.displayPictureCardTitle)
        // The picture card title follows the style's displayTitle flag.
        assertFalse(spring.copy(pictureCardStyle = spring.pictureCardStyle!!.copy(displayTitle = false)).displayPictureCardTitle)

        val info = api(InformationApi::class.java)
        assertEquals("規約を見る", info.get(2).blockingGet().content!!.displayLinkLabel)
        assertEquals(ResourceUtils.getString(R.string.information_detail_btn_title), info.get(1).blockingGet().content!!.displayLinkLabel)
    }

    @Test
    fun datesReadFromEachWireFormAndShownAsYearMonthDay() {
        // The app's shared Moshi instance reads the dates; t is a single instant at 01:00 UTC,
        // written below in several forms.
        val a = MoshiHolder.moshi.adapter(Date::class.java)
        val t = Instant.parse("2024-04-01T01:00:00Z").toEpochMilli()
        // 10:00 at +09:00 is the same instant as 01:00Z.
        assertEquals(t, a.fromJson("\"2024-04-01T10:00:00+09:00\"")!!.time)
        // Fractional seconds are kept: .250 adds 250 milliseconds to t.
        assertEquals(t + 250, a.fromJson("\"2024-04-01T10:00:00.250+09:00\"")!!.time)
        assertEquals(t, a.fromJson("\"2024-04-01T01:00:00Z\"")!!.time)
        // A date with no time is read as midnight in the default zone, which is what day(1)
        // builds.
        assertEquals(day(1), a.fromJson("\"2024-04-01\""))
        assertNull(a.fromJson("null"))
        // Writing a Date and reading it back returns the same millisecond.
        assertEquals(t, a.fromJson(a.toJson(Date(t)))!!.time)

        // dateStr drops the time, so 23:59 still shows only the day; a null date gives an empty
        // string, not null.
        assertEquals("2024/04/01", day(1, 23, 59).dateStr.toString())
        assertEquals("", (null as Date?).dateStr)
        // defaultDateTimeFormat takes epoch milliseconds and adds hours and minutes.
        assertEquals("2024/04/01 09:05", DateFormatUtils.defaultDateTimeFormat(day(1, 9, 5).time))
    }

    @Test
    fun storeDistanceInMetresBelowAKilometreThenTenthsOfKilometres() {
        val brands = listOf(Brand(1, "INAI BASIC", null, false), Brand(3, "INAI HOME", null, false))
        // Only the distance of 999 metres matters for the first check; the brands feed
        // formattedBrandNames.
        val s = StoreLocationWithDistance(1, "S001", "INAI 渋谷店", brands, 13, "東京都", "渋谷区", "", 35.6595, 139.7005, 999)
        // Below 1000 the value stays in metres, with m as the unit.
        assertEquals("999m", "${s.formattedDistance}${s.formattedDistanceUnit}")
        // From 1000 on it is shown in kilometres with one decimal: 1000 gives 1.0, and 12345 gives
        // 12.3.
        assertEquals(listOf("1.0km", "12.3km"), listOf(1000, 12345).map { s.copy(distance = it).run { "$formattedDistance$formattedDistanceUnit" } })
        assertEquals("INAI BASIC / INAI HOME", s.formattedBrandNames)
        // An empty brand list gives an empty string.
        assertEquals("", s.copy(brands = emptyList()).formattedBrandNames)
    }
}
