/*
 * Logs a member in through the login API and saves the account, then inflates three data-binding
 * layouts into a bare Robolectric activity. Each layout is given models fetched from the stub
 * server, and the test reads back the texts and visibilities the generated binding computes. Every
 * check follows the same order: set the variable, run the pending bindings, then read the views.
 * Each binding is then reused with a second or altered model, which shows how empty fields change
 * the output.
 */
package jp.tallevel.core.databinding

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import jp.tallevel.api.repository.ApiServiceFactory
import jp.tallevel.api.repository.core.CouponApi
import jp.tallevel.api.repository.core.StoreApi
import jp.tallevel.api.repository.tenant.AccountApi
import jp.tallevel.api.repository.tenant.LoginBaseApi
import jp.tallevel.core.R
import jp.tallevel.core.manager.AccountManager
import jp.tallevel.testing.AppDriver.visibleTexts
import jp.tallevel.testing.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Models from the stand-in server bound into layouts whose Impl computes the texts shown. */
@RunWith(RobolectricTestRunner::class)
class BindingTextsTest {
    @get:Rule val stub = StubServerRule()

    private fun <T> api(c: Class<T>) = ApiServiceFactory.createServiceFor(c)

    @Test
    fun couponCellStoreDetailAndCardShowComputedTexts() {
        val p = LoginBaseApi.LoginParameters("hanako@example.com", "hanako1234")
        // The account is saved before any other request, and this includes the account fetch for
        // the members card below. The `!!` on the login content stops the test here if the login
        // returns nothing.
        AccountManager.getInstance().saveAccount(api(LoginBaseApi::class.java).login(p).blockingGet().content!!, p)
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app theme is applied before any layout is inflated through this activity's inflater.
        a.setTheme(R.style.AppTheme)
        // Inflates with no parent and then makes the root the content view, so the views are
        // attached to the activity's window when they are read.
        fun <B : ViewDataBinding> bind(layout: Int) = DataBindingUtil.inflate<B>(a.layoutInflater, layout, null, false).also { a.setContentView(it.root) }
        // Sets the variables inside the block, then executePendingBindings makes the binding
        // compute at once instead of on the next frame. Without it, the reads below would still
        // see the previous model's texts.
        fun <B : ViewDataBinding> B.put(set: B.() -> Unit) = apply { set(); executePendingBindings() }
        // Formats a date as year/month/day with slashes, the pattern the cell's date range is
        // expected to use.
        fun day(d: Date) = SimpleDateFormat("yyyy/MM/dd", Locale.JAPAN).format(d)

        val coupons = api(CouponApi::class.java)
        // Fetches coupons 1 and 2 one at a time; the destructuring needs the list to hold at least
        // two entries.
        val (c1, c2) = listOf(1L, 2L).map { coupons.get(it, null).blockingGet().content!! }
        val cell = bind<CouponCellBinding>(R.layout.coupon_cell).put { coupon = c1 }
        assertEquals("500円OFFクーポン", cell.title.text.toString())
        // c1 has an end date, so the range reads as the start, a wave dash, then the end.
        assertEquals("${day(c1.usableStartAt)}〜${day(c1.usableEndAt!!)}", cell.date.text.toString())
        // Text and visibility are compared as one pair, so a failure shows both values.
        assertEquals("NEW" to View.VISIBLE, cell.used.text.toString() to cell.used.visibility)
        cell.put { coupon = c2 } // open-ended, no label
        // With no end date, the text stops right after the wave dash.
        assertEquals("${day(c2.usableStartAt)}〜", cell.date.text.toString())
        assertEquals(View.GONE, cell.used.visibility)

        val stores = api(StoreApi::class.java)
        val s = bind<StoreDetailBinding>(R.layout.store_detail).put { store = stores.get(1).blockingGet().content!! }
        // Each expected string below is checked against what visibleTexts gathers from the store
        // screen. The message of a failed check is the missing text itself.
        val full = visibleTexts(s.root)
        listOf("INAI 渋谷店", "INAI BASIC / INAI HOME", "150-0002\n東京都渋谷区渋谷2-21-1", "渋谷駅B5出口直結", "TEL : 03-1234-5678",
            "FAX : 03-1234-5679", "10:00〜21:00", "不定休", "店舗ブログ", "渋谷駅直結の旗艦店です。", "ラッピング承ります。", "お気に入り解除")
            .forEach { assertTrue(it, it in full) }
        val tenjin = stores.get(4).blockingGet().content!!
        s.put { store = tenjin } // no fax, access, holiday or description
        val bare = visibleTexts(s.root)
        // Store 4 still shows its own phone and the inquiry entry. Its favourite label reads as
        // the add form, where store 1 showed the remove form, so the label follows each store's
        // favourite state.
        assertTrue("TEL : 092-123-4567" in bare && "お問い合わせ" in bare && "お気に入り登録" in bare)
        // The first store's name and fax are absent, which shows the old model's texts are fully
        // replaced rather than left behind.
        listOf("FAX : 03-1234-5679", "アクセス", "定休日", "渋谷駅直結の旗艦店です。", "INAI 渋谷店").forEach { assertFalse(it, it in bare) }
        // Only tel is cleared through copy, so any change on screen comes from the phone field
        // alone.
        s.put { store = tenjin.copy(tel = null) }
        assertFalse("お問い合わせ" in visibleTexts(s.root))
        assertEquals(View.GONE, s.phone.visibility)

        val card = api(AccountApi::class.java).get().blockingGet().content!!.membersCard
        val qr = bind<MembershipCardQrBinding>(R.layout.membership_card_qr).put { membersCard = card }
        // The member code is shown digit by digit with single spaces, and a double space separates
        // each group of four. The name is split by a space.
        assertEquals(listOf("会員番号", "1 0 0 0  0 0 0 0  0 0 1 7", "お名前", "花 子"),
            listOf(qr.idLabel, qr.idValue, qr.nameLabel, qr.nameValue).map { it.text.toString() })
        val orig = bind<MembershipCardEan13OrigBinding>(R.layout.membership_card_ean13_orig).put { membersCard = card }
        // Only the labels are checked for the EAN-13 layout.
        assertEquals(listOf("会員番号", "お名前"), listOf(orig.idLabel, orig.nameLabel).map { it.text.toString() })
        qr.put { membersCard = card.copy(member = card.member.copy(name = null)) }
        // A null name hides both label and value as INVISIBLE and leaves the value text empty.
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, ""), listOf(qr.nameLabel.visibility, qr.nameValue.visibility, qr.nameValue.text.toString()))
    }
}
