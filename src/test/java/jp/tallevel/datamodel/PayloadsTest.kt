/*
 * Fetches each kind of payload from the StubServer through the app's API interfaces and asserts
 * the fields it reads, with their enums and nullability. A login in @Before makes the
 * member-specific endpoints answer for the test member. Paging is checked by asking for small
 * pages and reading hasNext. Objects are also put through the two stores the app keeps them in: a
 * SharedPreferencesManager property and a Parcel. Both round trips are compared with equals, so a
 * field lost on the way fails the test.
 */
package jp.tallevel.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.AppConfigurationsApi
import jp.tallevel.api.repository.core.CouponApi
import jp.tallevel.api.repository.core.InformationApi
import jp.tallevel.api.repository.core.MembershipApi
import jp.tallevel.api.repository.core.NewsApi
import jp.tallevel.api.repository.core.ProfileApi
import jp.tallevel.api.repository.core.StaffStartApi
import jp.tallevel.api.repository.core.StampCardApi
import jp.tallevel.api.repository.core.StoreApi
import jp.tallevel.api.repository.core.StoreFavoriteApi
import jp.tallevel.api.repository.core.postStamps
import jp.tallevel.api.repository.tenant.AccountApi
import jp.tallevel.api.repository.tenant.LoginBaseApi
import jp.tallevel.api.repository.tenant.PointHistoryApi
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.datamodel.staffstart.Recommend
import jp.tallevel.datamodel.stampcard.StampCardPopup
import jp.tallevel.datamodel.stampcard.StampLimitType
import jp.tallevel.membership.domain.model.BarcodeType
import jp.tallevel.membership.domain.model.LayoutType
import jp.tallevel.membership.domain.model.MembershipTextColorType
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
import java.time.OffsetDateTime

/**
 * The payloads the stand-in server sends, fetched with the app's own API interfaces and read
 * through MoshiHolder; and the forms the app keeps them in (preferences JSON, intent parcels).
 */
@RunWith(RobolectricTestRunner::class)
class PayloadsTest {
    @get:Rule val stub = StubServerRule()
    private val me get() = stub.server.user("hanako@example.com")
    /**
     * Offset 0 with limit 20: a single page large enough to hold every list fetched with it here.
     */
    private val all = mapOf("offset" to 0, "limit" to 20)
    /**
     * A getter, so each use goes through getInstance.
     */
    private val prefs get() = SharedPreferencesManager.getInstance()

    /**
     * Reified, so the interface class comes from the type argument, as in api<CouponApi>().
     */
    private inline fun <reified T> api(): T = ApiServiceFactory.createServiceFor(T::class.java)

    /** Written to a parcel and read back, as an intent extra or fragment argument travels. */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private fun <T : Parcelable> parcel(v: T): T = Parcel.obtain().run {
        // No write flags are passed, so the value is written as a plain extra would be.
        writeParcelable(v, 0)
        // Rewinds so the read starts at what was just written; the value's own class loader lets
        // readParcelable find its creator, and the parcel is recycled after the read.
        setDataPosition(0)
        (readParcelable<T>(v.javaClass.classLoader) as T).also { recycle() }
    }

    /**
     * equals must match field by field, so a field dropped or misread in the parcel fails here.
     */
    private fun <T : Parcelable> assertParcels(v: T) = assertEquals(v, parcel(v))

    @Before
    fun login() {
        val p = LoginBaseApi.LoginParameters(me.loginId!!, me.password!!)
        AccountManager.getInstance().saveAccount(api<LoginBaseApi>().login(p).blockingGet().content!!, p)
    }

    @Test
    fun accountMembershipProfileAndPointHistory() {
        // The let block checks the point section and hands the members card out to the checks
        // below.
        val card = api<AccountApi>().get().blockingGet().content!!.let { a ->
            val p = a.point!!
            // The balance of 1250 is the same figure the point history reports below as
            // h.point.points.
            assertEquals(listOf(1250, 12), listOf(p.balance!!.amount, p.gauge!!.percentage))
            assertEquals("#78909C", p.gauge!!.drawingColor)
            assertEquals("ゴールドまであと1750pt", p.nextRankMessage)
            assertNull(p.extraMessage)
            // Only the path is compared, so the host the server runs on does not matter.
            assertEquals("/pages/point_history.html", p.history!!.url.path)
            a.membersCard
        }
        assertEquals(LayoutType.BARCODE, card.layoutType)
        assertEquals(listOf("花子", "100000000017"), listOf(card.member.name, card.member.code))
        assertEquals(MembershipTextColorType.BLACK, card.rank.textColorType)
        assertEquals("/images/card_silver.png", card.rank.cardImage.path)
        // the card is kept in the preferences as JSON for the offline card
        prefs.membersCard = card
        // Saved and read back through the preferences property, which must give an equal card.
        assertEquals(card, prefs.membersCard)

        val m = api<MembershipApi>().get().blockingGet().content!!
        assertEquals(TextColorStyle.WHITE, m.coupon!!.textColorStyle)
        assertTrue(m.coupon!!.hasCoupon)
        assertEquals(listOf(2), m.bannerList.map { it.id })
        assertEquals(Banner.ViewType.URL_SCHEME, m.bannerList[0].viewType)
        assertEquals(listOf(1L, 2L, 3L), m.informationList.map { it.id })

        val profile = api<ProfileApi>().get().blockingGet().content!!
        assertEquals(Gender.FEMALE, profile.gender)
        // Compared as an instant at midnight +09:00, so the check does not depend on the device's
        // time zone.
        assertEquals(OffsetDateTime.parse("1990-04-12T00:00:00+09:00").toInstant().toEpochMilli(), profile.birthDate!!.time)
        assertEquals(Prefecture.TOKYO, profile.address.prefecture)

        // A limit of 2 leaves more entries, so hasNext is true.
        val page = api<PointHistoryApi>().getList(mapOf("offset" to 0, "limit" to 2)).blockingGet()
        assertTrue(page.paging!!.hasNext)
        val h = page.content!!
        assertEquals(listOf(-200L, 450L), h.pointHistoryList.map { it.point })
        // The first entry has no store; the second names store 3.
        assertEquals(listOf(null, 3L), h.pointHistoryList.map { it.storeId })
        // Entries run newest first.
        assertTrue(h.pointHistoryList[0].changedAt.after(h.pointHistoryList[1].changedAt))
        assertEquals(1250L, h.point.points)
        assertEquals("365日後に失効するポイントがあります", h.point.expiry!!.message)
    }

    @Test
    fun couponsOfEachKindAndStatusAndTheParcelsTheScreensPass() {
        val api = api<CouponApi>()
        // With a limit of 3 more coupons remain, so the first page reports hasNext.
        assertTrue(api.getList(mapOf("offset" to 0, "limit" to 3)).blockingGet().paging!!.hasNext)
        val active = api.getList(all).blockingGet().content!!.coupons
        val c = active.associateBy { it.id }
        // Coupon 6 is missing from the active list; it appears with coupon 4 in the inactive list
        // below, so coupon 4 is in both lists.
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L, 7L), active.map { it.id })
        c.getValue(1).run {
            assertEquals(listOf(UsableStatus.ACTIVE, CouponType.NORMAL, UsageRule.ONCE_ONLY), listOf(usableStatus, couponType, usageRule))
            assertNull(usableStatusText)
            assertTrue(usableFlag && displayCouponUseButton && multiple!!.use)
            // userCouponId is derived from the member id: for member id 3 and coupon 1 it would be
            // 30001.
            assertEquals(me.id * 10000 + 1, userCouponId)
            assertEquals("クーポンコード", couponCodeText!!.label)
            assertEquals(BarcodeType.CODE128, barcode!!.type)
            assertEquals("INAI BASIC", brand!!.name)
            assertTrue(usableStartAt.before(usableEndAt))
        }
        c.getValue(2).run {
            assertEquals(listOf(CouponType.QR_NFC, UsageRule.UNLIMITED), listOf(couponType, usageRule))
            // No end date, already a favourite, and no multiple-use section; the missing section
            // is why the view model refuses coupon 2 for a multiple use.
            assertNull(usableEndAt)
            assertTrue(favorited)
            assertNull(multiple)
        }
        c.getValue(3).run {
            assertEquals(CouponType.LIMITED, couponType)
            // The time limit of 5 and its message are what the barcode screen counts down and
            // shows at time-out.
            assertEquals(5L to "有効時間が過ぎました", timeLimit!!.time to timeLimit!!.timeOverText)
            assertEquals(BarcodeType.EAN13, barcode!!.type)
            // Both member barcode fields carry the member's own code.
            assertEquals(me.code, memberBarcode!!.code)
            assertEquals(me.code, memberBarcodeData!!.code)
        }
        // Coupon 5 and coupon 6 below carry a status text, while coupon 1's is null.
        assertEquals(UsableStatus.COMING_SOON to "近日公開", c.getValue(5).run { usableStatus to usableStatusText })
        assertEquals(UsageRule.ONE_DAY_UNLIMITED, c.getValue(7).usageRule)

        val used = api.getInactiveList(all).blockingGet().content!!.coupons
        assertEquals(listOf(4L, 6L), used.map { it.id })
        used[1].run {
            assertEquals(listOf(UsableStatus.INACTIVE, CouponType.GAINABLE), listOf(usableStatus, couponType))
            assertEquals("利用済み", usableStatusText)
            assertFalse(usableFlag || displayCouponUseButton)
            // Coupon 6 was last used before coupon 4, so the inactive list puts the most recent
            // use first.
            assertTrue(lastUsedAt!!.before(used[0].lastUsedAt))
            assertNull(brand)
        }
        (active + used).forEach { assertParcels(it) }
    }

    @Test
    fun newsWithMediaCategoryExternalContentAndInformation() {
        val page = api<NewsApi>().getList("all", 1, mapOf("offset" to 0, "limit" to 3)).blockingGet()
        // A page of 3 leaves more news, so hasNext is true.
        assertTrue(page.paging!!.hasNext)
        val list = page.content!!
        assertEquals(listOf(1, 2), list.banners.map { it.id })
        assertEquals(Banner.ViewType.WEBVIEW, list.banners[0].viewType)
        // the member's own news (published two hours ago) comes first
        assertEquals(listOf(5L, 1L, 2L), list.news.map { it.id })
        list.news[0].run {
            assertEquals(ViewType.NONE, viewType)
            assertTrue(isNew && media.isEmpty() && items.isEmpty())
            // Brand, category and url are all null, so the elvis chain ends in null.
            assertNull(brand ?: category ?: url)
        }
        val spring = list.news[1]
        spring.run {
            assertEquals(ViewType.NATIVE, viewType)
            assertEquals(listOf(MediaType.IMAGE, MediaType.IMAGE), media.map { it.mediaType })
            // Width and height are read as integers, 640 by 400.
            assertEquals(640 to 400, media[0].width to media[0].height)
            assertEquals("新作", category!!.name)
            assertEquals("/images/cat_new.png", category!!.icon!!.path)
            assertEquals(PictureCardStyle.Position.BOTTOM_LEFT, pictureCardStyle!!.position)
            assertEquals("紹介アイテム", itemHeadline)
            assertEquals(listOf(1L, 2L), items.map { it.id })
            assertEquals("INAI BASIC", brand!!.name)
        }
        val movie = api<NewsApi>().get(3).blockingGet().content!!
        assertEquals(ViewType.WEBVIEW, movie.viewType)
        assertEquals(MediaType.VIDEO, movie.media[0].mediaType)
        assertEquals(ExternalContentType.YOUTUBE, movie.externalContent!!.externalContentType)
        val blog = api<NewsApi>().get(4).blockingGet().content!!
        assertEquals(ViewType.URL_SCHEME, blog.viewType)
        // A URL-scheme item carries its target as a Uri.
        assertEquals(Uri.parse("inaihc://staffstart"), blog.url)
        assertEquals(ExternalContentType.BLOG, blog.externalContent!!.externalContentType)
        assertFalse(blog.isNew)
        // news is handed to the popup dialog as a fragment argument
        listOf(spring, movie, blog).forEach { assertParcels(it) }

        val info = api<InformationApi>().getList(all).blockingGet().content!!
        assertEquals(listOf(1L, 2L, 3L, 4L), info.information.map { it.id })
        // lastUpdatedAt equals the first item's publishedAt, so the list starts with the most
        // recently published item.
        assertEquals(info.information[0].publishedAt, info.lastUpdatedAt)
        // Index 2 is information id 3.
        info.information[2].run {
            assertEquals(ViewType.URL_SCHEME, viewType)
            assertEquals("inaihc", url!!.scheme)
            assertEquals("INAI BASIC", brand!!.name)
        }
        val terms = api<InformationApi>().get(2).blockingGet().content!!
        // listOf<Any?> lets the enum, the label and the path be compared in one list.
        assertEquals(listOf<Any?>(ViewType.WEBVIEW, "規約を見る", "/pages/terms.html"), listOf(terms.viewType, terms.linkLabel, terms.url!!.path))
        info.information.forEach { assertParcels(it) }
    }

    @Test
    fun storeDetailAndFavouriteAnswer() {
        val store = api<StoreApi>().get(1).blockingGet().content!!
        store.run {
            assertEquals("S001" to "INAI 渋谷店", storeCode to name)
            assertEquals(listOf("INAI BASIC", "INAI HOME"), brands.map { it.name })
            assertEquals(listOf("駐車場あり", "キッズスペース"), labels.map { it.name })
            assertEquals(35.6595 to 139.7005, lat to lng)
            assertEquals("/pages/shibuya_blog.html", link!!.url.path)
            assertEquals(2, images.size)
            assertEquals("お気に入り解除", favoriteButton!!.unfavoriteLabel)
            assertTrue(favorited)
            assertEquals(listOf(1L), news.map { it.id })
            // Only one staff entry with the checked name is expected, and its id is 1.
            assertEquals(listOf(1L), staffStart!!.staff.filter { it.name == "ミキ" }.map { it.id })
        }
        assertParcels(store)

        // Favouriting store 2 answers with the changed store and the whole favourite list; store 1
        // was a favourite already, so the set holds both.
        val fav = api<StoreFavoriteApi>().favorite(2, emptyMap()).blockingGet().content!!
        assertEquals(2L, fav.changeStore.id)
        assertTrue(fav.changeStore.favorited)
        assertEquals(setOf(1L, 2L), fav.favoriteStores.map { it.id }.toSet())
        assertParcels(fav.changeStore)
    }

    @Test
    fun staffStartCoordinateStaffRecommendsAndSearchParams() {
        val api = api<StaffStartApi>()
        val co = api.getCoordinatesDetail(1).blockingGet().content!!
        co.run {
            assertEquals(2, media.size)
            assertEquals(listOf("春コーデ", "リネン"), tags.map { it.name })
            // Prices arrive as already formatted strings, regular and sale.
            assertEquals("¥6,900" to "¥5,520", items[0].price.regular to items[0].price.sale)
            assertEquals("ミキ" to "INAI 渋谷店", staff.name to staff.store!!.name)
            // Only the host of the first SNS link is compared.
            assertEquals("www.instagram.com", staff.sns[0].url.host)
            assertEquals(20, favoriteCount)
            assertFalse(favorited)
        }
        assertParcels(co)
        val staff = api.getStaffDetail(1).blockingGet().content!!
        assertEquals(true, staff.staff!!.favorited)
        assertEquals(31, staff.staff!!.favoriteCount)
        assertEquals("着用アイテム", staff.itemHeadline)
        assertTrue(staff.items!!.isNotEmpty())

        val rec = api.getRecommends().blockingGet().content!!.recommends
        // The list type decides which converter yields a list; the other one returns null.
        assertEquals(listOf(Recommend.ListType.COORDINATE, Recommend.ListType.STAFF, Recommend.ListType.COORDINATE), rec.map { it.listType })
        assertTrue(rec[0].toCoordinatesList()!!.isNotEmpty() && rec[0].toStaffList() == null)
        assertTrue(rec[1].toStaffList()!!.isNotEmpty() && rec[1].toCoordinatesList() == null)
        assertEquals("コーディネートがありません", rec[0].blankSettings!!.blankHeading)
        // The third recommend has no blank settings.
        assertNull(rec[2].blankSettings)

        // the search definitions are kept in the preferences for the search screens
        val params = api.getSearchParams().blockingGet().content!!
        // Both search definitions must be present before the round trip.
        assertTrue(params.coordinate != null && params.staff != null)
        prefs.staffStartSearchParam = params
        assertEquals(params, prefs.staffStartSearchParam)
    }

    @Test
    fun stampCardAndTheAnswerToAStamp() {
        val api = api<StampCardApi>()
        val card = api.getStampCard().blockingGet().content!!.stampCard!!
        card.run {
            assertEquals(1L to StampLimitType.ONCE_A_DAY_BY_STORE, stampCardNumber to stampLimitType)
            // A single intermediate goal at stamp 5, out of a goal count of 10.
            assertEquals(listOf(5), intermediateGoals.map { it.offset })
            assertEquals(10L, goalCount)
            assertFalse(qrReader.gpsCheck)
            // The location alert has no action, while the cancel alert has one.
            assertNull(qrReader.locationAlert.action)
            assertEquals("取り消す", cancelAlert.action)
            assertTrue(stamps.isEmpty())
        }
        // The answer for store 1 must hold exactly one card; single fails if there are none or
        // more than one.
        val result = api.postStamps(1, "STAMP-S001", null, null).blockingGet().content!!.stampCards.single()
        assertEquals(1L, result.store!!.id)
        assertEquals(1, result.stampCard.stamps.size)
        // The stamp carries the server's current time, checked to lie within the last 60 seconds.
        assertTrue(System.currentTimeMillis() - result.stampCard.stamps[0].stampedAt.time < 60_000)
        val popup = result.popups.single()
        assertEquals(StampCardPopup.Type.STAMP_GRANTED, popup.type)
        // A plain stamp popup has no incentive, link button or intermediate goal, so the elvis
        // chain ends in null.
        assertNull(popup.incentiveType ?: popup.linkButton ?: popup.intermediateGoal)
        // The popup's store favourite button reports the store as already favourited.
        assertTrue(popup.storeFavoriteButton!!.favorited)
        assertEquals("お気に入り店舗を解除", popup.storeFavoriteButton!!.unFavoriteLabel)
        // popups go to their dialogs as arguments
        assertParcels(popup.setInsight(result).setStore(result.store))
        // The whole stamp result must also come back equal from a parcel.
        assertParcels(result)
    }

    @Test
    fun appConfigurationsAndTheirCopyInThePreferences() {
        val config = api<AppConfigurationsApi>().get().blockingGet().content!!
        // single requires exactly one bottom item under news.
        val news = config.contentsSetting.news!!.bottomItems.single()
        assertEquals("news1", news.hostName)
        // Five tabs: four native news tabs, with the web view tab last.
        assertEquals(listOf(ContentType.NEWS, ContentType.NEWS, ContentType.NEWS, ContentType.NEWS, ContentType.WEBVIEW), news.tabs.map { it.contentType })
        news.tabs[0].run {
            // The deep link carries the tab id as a query parameter.
            assertEquals(Uri.parse("inaihc://news1?tab_id=1"), deeplinkUrl)
            assertNull(webviewUrl)
            assertEquals(LayoutSetting.Type.ONE_COLUMN, layout.type)
            // ThumbnailRatio compares by value, so a new 16:9 instance matches.
            assertEquals(ThumbnailRatio(16, 9), layout.thumbnailRatio)
        }
        // Only the web view tab has a web view URL; tab 0's is null.
        assertEquals("/pages/official.html", news.tabs[4].webviewUrl!!.path)
        // brand tabs follow the member's chosen brands
        assertEquals(listOf("INAI BASIC", "INAI KIDS"), config.contentsSetting.brand!!.tabs.map { it.name })
        assertEquals(StaffStartSetting.TabType.FAVORITE_STAFF, config.contentsSetting.staffStart!!.tabs[3].type)
        assertEquals("利用履歴はありません", config.contentsSetting.coupon!!.blank.history.heading)
        // This configuration has no favourite store section.
        assertNull(config.contentsSetting.favoriteStore)
        assertFalse(config.options!!.amazonPay.enabled)
        assertEquals("お知らせ", config.sideMenu.sections[0].items[0].label)
        // At least one item in the first side menu section asks for login.
        assertTrue(config.sideMenu.sections[0].items.any { it.loginAlert })
        prefs.appConfigurations = config
        // The whole configuration is stored in the preferences and must read back equal.
        assertEquals(config, prefs.appConfigurations)
    }
}
