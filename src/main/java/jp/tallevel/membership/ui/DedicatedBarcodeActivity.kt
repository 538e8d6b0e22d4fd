/*
 * Full-screen activity that shows a members card as either a barcode or a QR code. The card
 * travels in the launching intent under a private key. createIntent puts it there, and
 * createFragment reads it back through getMembersCard to choose the fragment, failing when it is
 * absent. setupViews hides the system bars, and finish closes the screen with a fade-out.
 */
package jp.tallevel.membership.ui

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.ActivityDedicatedBarcodeBinding
import jp.tallevel.core.ui.kotlin.FragmentContainerActivity
import jp.tallevel.core.ui.kotlin.StartupCancelSetting
import jp.tallevel.datamodel.Account
import jp.tallevel.membership.domain.model.LayoutType
import jp.tallevel.membership.ui.kotlin.dedicated.DedicatedBarcodeFragment
import jp.tallevel.membership.ui.kotlin.dedicated.DedicatedQrFragment

open class DedicatedBarcodeActivity: FragmentContainerActivity<ActivityDedicatedBarcodeBinding>(),
    StartupCancelSetting {
    override val viewResourceId: Int
        get() = R.layout.activity_dedicated_barcode
    override val containerViewResourceId: Int
        get() = R.id.content


    companion object {
        private const val KEY_CARD = "key_card"

        fun createIntent(membersCard: Account.MembersCard): Intent {
            return Intent(MGReBaseApplication.getAppContext(), DedicatedBarcodeActivity::class.java).apply {
                putExtra(KEY_CARD, membersCard)
            }
        }

        /**
         * Returns null both for a null intent and for an intent without the card extra.
         */
        fun getMembersCard(intent: Intent?): Account.MembersCard? {
            return intent?.getParcelableExtra(KEY_CARD)
        }
    }

    override fun setupViews() {
        // With the IMMERSIVE flag, touching the screen does not bring the hidden navigation bar
        // back; only an edge swipe does.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    override fun createFragment(): Fragment {
        val membersCard = getMembersCard(intent)
        if (membersCard != null) {
            // Any layout type other than QR, BARCODE included, gets the barcode fragment.
            return when (membersCard.layoutType) {
                LayoutType.BARCODE -> DedicatedBarcodeFragment.newInstance()
                LayoutType.QR -> DedicatedQrFragment.newInstance()
                else -> DedicatedBarcodeFragment.newInstance()
            }
        } else {
            // Reached when the activity was started without the card extra, for example not
            // through createIntent.
            throw IllegalStateException("can not retrieve memberscard")
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the closing transition uses no enter animation for the screen
        // below and fades this one out.
        overridePendingTransition(0, R.anim.frag_fade_out)
    }
}
