/*
 * Checks one at a time the rules behind the membership screens. It covers how the card layout and
 * text colour follow the membership data, how the point count and gauge are worked out, and which
 * profile fields go into an update. It also checks which blank field the restore and point merge
 * forms name first, and how server names turn into card types. Some checks build the models
 * directly, while others drive a screen through the same helpers as the job tests.
 */
package jp.tallevel.membership

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import jp.tallevel.api.repository.core.ProfileApi
import jp.tallevel.app.account.pointmerge.PointMergeActivity
import jp.tallevel.app.databinding.FragmentPointMergeBinding
import jp.tallevel.app.ui.membership.restore.RestoreViewModel
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.MembershipPointBinding
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.Gender
import jp.tallevel.datamodel.Prefecture
import jp.tallevel.datamodel.Profile
import jp.tallevel.membership.domain.model.BarcodeType
import jp.tallevel.membership.domain.model.LayoutType
import jp.tallevel.membership.domain.model.ProfileViewModel
import stubs.server.obj
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The rules the membership and account jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class MembershipRulesTest : MembershipTestSupport() {

    @Test
    fun cardLayoutAndTextColourFollowTheAccount() {
        loginAs(hanako)
        val tab = openTab()
        val card = tab.card()
        // The barcode layout hides the QR card and uses the black text colour.
        waitFor("barcode card") { card.membershipCardEan13.binding.idValue.text.isNotEmpty() }
        assertEquals(View.GONE, card.membershipCardQr.visibility)
        assertEquals(ResourceUtils.getColor(R.color.MembershipCardBlackTextColor), card.membershipCardEan13.binding.nameValue.currentTextColor)

        // Changing the seeded layout_type to qr makes the next refresh swap to the QR card with
        // white text and store LayoutType.QR.
        obj(server.seed("membership"), "members_card")["layout_type"] = "qr"
        hanako.points = 3500
        tab.presenter.onRefresh()
        waitFor("QR card") { card.membershipCardQr.visibility == View.VISIBLE }
        assertEquals(View.GONE, card.membershipCardEan13.visibility)
        waitFor("text") { card.membershipCardQr.binding.idValue.text.isNotEmpty() }
        assertEquals(ResourceUtils.getColor(R.color.MembershipCardWhiteTextColor), card.membershipCardQr.binding.nameValue.currentTextColor)
        assertEquals(LayoutType.QR, prefs.membersCard!!.layoutType)
    }

    @Test
    fun pointCountAndGaugeComeFromTheAccount() {
        loginAs(taro)
        val point = openTab().item<MembershipPointBinding>()
        waitFor("account") { point.account != null }
        idle(2500)
        // The numbers agree: 300 plus the 700 still needed is 1000, and 300 of 1000 fills 30 of
        // the gauge.
        assertEquals("300", point.pointNumber.text.toString())
        assertEquals(30, point.progress.progress)
        assertEquals("シルバーまであと700pt", point.nextRankMessage.text.toString())
    }

    @Test
    fun profileSendsOnlyANewBirthDateAndCodes() {
        // With a birth date set and not editable, year, month and day go out as null; only gender,
        // name and prefecture 13 are sent.
        val set = ProfileViewModel(Profile(Gender.FEMALE, Calendar.getInstance().time, "花子", Profile.Address(13)), false)
        assertFalse(set.isBirthDateEditable)
        assertEquals(ProfileApi.UpdateParameters("female", null, null, null, "花子", 13), set.toParameters())

        val open = ProfileViewModel(Profile(Gender.UNSELECTED, null, null, Profile.Address(null)), true)
        // Calendar months start at 0, so JANUARY is sent as month 1.
        open.birthDate = Calendar.getInstance().apply { clear(); set(1995, Calendar.JANUARY, 31) }.time
        open.gender = Gender.MALE
        // OKINAWA goes out as code 47, and the empty name stays null.
        open.address.prefecture = Prefecture.OKINAWA
        assertTrue(open.isBirthDateCancellable)
        assertEquals(ProfileApi.UpdateParameters("male", 1995, 1, 31, null, 47), open.toParameters())
    }

    @Test
    fun restoreAndPointMergeNameEachBlankField() {
        // A code of only a space counts as blank, and the code is named before the PIN; an empty
        // message means the form is valid.
        assertEquals("引き継ぎコードを入力してください。", RestoreViewModel(" ", "1234").errorMessage)
        assertEquals("PINを入力してください。", RestoreViewModel("100000000017", "").errorMessage)
        assertEquals("", RestoreViewModel("100000000017", "1234").errorMessage)

        loginAs(hanako)
        val screen = launch(PointMergeActivity::class.java, MGReBaseApplication.instance.sideMenuLocator.getPointMergeIntent(null))
        val form = fragmentBinding<FragmentPointMergeBinding>(screen)
        type(form.idEditText, taro.code)
        form.registerButton.performClick()
        // With the code filled in, only the PIN is named.
        assertEquals("PINを入力してください。", dialog(BUTTON_POSITIVE))
        type(form.pinEditText, "0000")
        form.registerButton.performClick()
        assertEquals("[42200]カード番号またはPINが正しくありません", dialog(BUTTON_POSITIVE))
        // The refused merge leaves hanako at 1250 points.
        assertEquals(1250L, hanako.points)
    }

    @Test
    fun serverNamesMapToCardTypes() {
        assertEquals(BarcodeType.CODABAR, BarcodeType.of("codabar"))
        // A name with no matching type gives UNKNOWN, and LayoutType.of accepts an upper-case
        // name.
        assertEquals(BarcodeType.UNKNOWN, BarcodeType.of("pdf417"))
        assertEquals(LayoutType.BARCODE, LayoutType.of("BARCODE"))
    }
}
