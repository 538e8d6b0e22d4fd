/*
 * Former register-button callback, superseded by MembershipCustomizeListener, whose version also
 * returns whether the click is consumed.
 */
package jp.tallevel.membership.ui.kotlin.customviews

import android.view.View

@Deprecated(
    message = "MembershipCustomizeListenerに移行しました",
    replaceWith = ReplaceWith("MembershipCustomizeListener")
)
interface MembershipLoginViewClickListener {
    fun onClickRegister(view: View)
}
