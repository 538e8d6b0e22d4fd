/*
 * Defines the two contracts of the membership screen. Item views implement ItemListener to be
 * created, driven through their lifecycle calls and given membership and account results. The
 * container implements ContainerListener to lend items its fragment and URL opening.
 */
package jp.tallevel.membership.ui.kotlin.customviews

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import jp.tallevel.core.error.MGReError
import jp.tallevel.datamodel.Account
import jp.tallevel.datamodel.Membership
import jp.tallevel.membership.ui.kotlin.MembershipContract

object MembershipViewInterface {
    /**
     * Item用
     * 内部カスタムビューに実装
     */
    interface ItemListener {
        @Deprecated("deprecated")
        fun factory(context: Context, containerListener: ContainerListener): ItemListener =
            factory(context, containerListener, null)
        /**
         * Each factory overload defaults to the other, so an implementation must override at least
         * one; MembershipPointView overrides this one.
         */
        fun factory(context: Context, containerListener: ContainerListener, viewGroup: ViewGroup?): ItemListener =
            factory(context, containerListener)
        fun setupViews()
        fun start()
        fun stop()
        fun refresh()
        fun clear()
        fun loadMembership(membership: Membership)
        fun loadMembershipError(error: MGReError)
        fun loadAccount(account: Account)
        fun loadAccountError(error: MGReError)
        fun getView(): View?
    }

    /**
     * Container用
     * 内部カスタムビューにFragmentを露出
     */
    interface ContainerListener : MembershipContract.View {
        /**
         * Nullable; MembershipPointView treats a missing fragment as not added.
         */
        fun getFragment(): Fragment?
        fun callOpenUrlScheme(uri: Uri)
        fun callOpenWebSite(uri: Uri)
    }
}
