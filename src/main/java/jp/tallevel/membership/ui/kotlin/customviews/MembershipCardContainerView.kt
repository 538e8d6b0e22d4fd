/*
 * Membership screen item that holds two card layouts, EAN-13 and QR, and shows only the one that
 * matches the members card's layout type. factory inflates the binding and attaches the container
 * listener on a new instance, and setupViews, start and loadAccount must run after that because
 * they read binding. start selects the layout from the saved members card and asks that view to
 * restore itself, clearing the whole container when it cannot. loadAccount switches the layout
 * first and then passes the account to the selected view.
 */
package jp.tallevel.membership.ui.kotlin.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import jp.tallevel.core.R
import jp.tallevel.core.databinding.MembershipCardContainerBinding
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.toolkit.sp.SharedPreferencesManager
import jp.tallevel.datamodel.Account
import jp.tallevel.datamodel.Membership
import jp.tallevel.membership.domain.model.LayoutType

class MembershipCardContainerView : MembershipViewInterface.ItemListener {

    private val prefs: SharedPreferencesManager = SharedPreferencesManager.getInstance()
    private var containerListener: MembershipViewInterface.ContainerListener? = null
    lateinit var binding: MembershipCardContainerBinding
    private var _membershipCardView: MembershipCardBaseView? = null
    /**
     * Until showMembershipCard selects a layout, the EAN-13 view is used as the default.
     */
    private val membershipCardView: MembershipCardBaseView
        get() = _membershipCardView ?: binding.membershipCardEan13

    @Deprecated("deprecated")
    override fun factory(
        context: Context,
        listener: MembershipViewInterface.ContainerListener
    ): MembershipViewInterface.ItemListener {
        return super.factory(context, listener)
    }

    override fun factory(
        context: Context,
        containerListener: MembershipViewInterface.ContainerListener,
        viewGroup: ViewGroup?
    ): MembershipViewInterface.ItemListener {
        // setup DataBinding
        val container = MembershipCardContainerView()
        // Inflated without attaching to viewGroup; getView returns the root for the caller to add.
        container.binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.membership_card_container,
            viewGroup,
            false
        )
        container.containerListener = containerListener
        return container
    }

    override fun setupViews() {
        // Both views get the listener because the visible one can change later.
        arrayOf(binding.membershipCardEan13, binding.membershipCardQr).forEach { cardView ->
            cardView.cardClickListener = View.OnClickListener {
                containerListener?.presenter?.onClickCard()
            }
        }
    }

    override fun start() {
        // 会員カードの初期表示
        setupInitialMembershipCard()

        // 会員カードを復元できなければ全てクリアする
        if (!restoreMember()) {
            // Also reached when no members card was ever saved.
            containerListener?.clearAll()
        }
    }

    override fun stop() {
        // do nothing
    }

    override fun clear() {
        // INVISIBLE keeps the card's space in the layout, unlike the GONE used for the card that
        // is not selected.
        membershipCardView.visibility = View.INVISIBLE
    }

    override fun refresh() {
        // do nothing
    }

    // Account#loaded
    override fun loadAccount(account: Account) {
        // The order matters: setAccount must act on the view selected for this account's layout
        // type.
        showMembershipCard(account.membersCard) // まず会員カードの表示切り替え
        membershipCardView.setAccount(account) // 新しい会員カードのレイアウトにセットする
    }

    override fun loadAccountError(error: MGReError) {
        // do nothing
    }

    // Membership#loaded
    override fun loadMembership(membership: Membership) {
        // do nothing
    }

    override fun loadMembershipError(error: MGReError) {
        // do nothing
    }

    override fun getView(): View {
        return binding.root
    }

    /**
     * 会員カードの表示切り替え
     */
    private fun showMembershipCard(membersCard: Account.MembersCard?) {
        // With null nothing changes, so the previous selection, or the EAN-13 default, stays in
        // place.
        if (membersCard == null) return
        val layoutType = membersCard.layoutType

        // 会員カードViewを更新
        _membershipCardView = when (layoutType) {
            LayoutType.BARCODE -> binding.membershipCardEan13
            LayoutType.QR -> binding.membershipCardQr
            // UNKNOWN falls back to the barcode layout.
            LayoutType.UNKNOWN -> binding.membershipCardEan13
        }

        // 表示切替
        val cardViews = arrayOf(binding.membershipCardEan13, binding.membershipCardQr)
        cardViews.forEach {
            it.visibility = if (it == membershipCardView) View.VISIBLE else View.GONE
        }
        binding.membershipCard.visibility = View.VISIBLE
    }

    /**
     * 初期表示の会員カード設定する
     */
    private fun setupInitialMembershipCard() {
        showMembershipCard(prefs.membersCard)
    }

    /**
     * 会員カード復元処理
     *
     * @return 復元できればtrue
     */
    private fun restoreMember(): Boolean {
        return membershipCardView.restoreMember()
    }
}
