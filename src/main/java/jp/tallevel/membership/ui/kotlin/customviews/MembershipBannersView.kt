/*
 * One section of the membership screen, showing the membership banner list and reporting banner
 * taps to its container. The instance registered with the screen serves as a factory: factory
 * returns a fresh instance with its binding inflated and its container listener set, and only that
 * returned instance may be used for setupViews and loading. Only loadMembership changes what is
 * shown; the other lifecycle and data callbacks do nothing.
 */
package jp.tallevel.membership.ui.kotlin.customviews

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.tallevel.app.ui.banner.BannerClickListener
import jp.tallevel.core.R
import jp.tallevel.core.databinding.MembershipBannersBinding
import jp.tallevel.core.error.MGReError
import jp.tallevel.datamodel.Account
import jp.tallevel.datamodel.Banner
import jp.tallevel.datamodel.Membership

/**
 * Card section showing the membership banners; hidden while there are none.
 */
class MembershipBannersView : MembershipViewInterface.ItemListener {

    /**
     * Assigned only inside factory; using it on an instance not made there throws.
     */
    lateinit var binding: MembershipBannersBinding
    private var containerListener: MembershipViewInterface.ContainerListener? = null

    override fun factory(
        context: Context,
        containerListener: MembershipViewInterface.ContainerListener,
        viewGroup: ViewGroup?
    ): MembershipViewInterface.ItemListener {
        val view = MembershipBannersView()
        // Not attached to viewGroup, which only supplies layout parameters.
        view.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.membership_banners, viewGroup, false)
        view.containerListener = containerListener
        return view
    }

    override fun setupViews() {
        binding.membershipBanner.setOnClickListener(object : BannerClickListener {
            override fun onBannerClicked(banner: Banner) {
                // Banners without a url, or of view type NONE, do nothing.
                val url = banner.url ?: return
                when (banner.viewType) {
                    Banner.ViewType.WEBVIEW -> containerListener?.callOpenWebSite(url)
                    Banner.ViewType.URL_SCHEME -> containerListener?.callOpenUrlScheme(url)
                    else -> {}
                }
            }
        })
        // The section starts hidden until a membership arrives.
        clear()
    }

    override fun start() {}

    override fun stop() {}

    override fun refresh() {}

    override fun clear() {
        binding.membershipBanner.visibility = View.GONE
    }

    override fun loadMembership(membership: Membership) {
        val banners = membership.bannerList
        // Padding under the section is added only when banners are shown.
        binding.bottomPadding = banners.isNotEmpty()
        binding.membershipBanner.setBanners(banners)
        binding.membershipBanner.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * An error leaves in place whatever banners were already shown.
     */
    override fun loadMembershipError(error: MGReError) {}

    override fun loadAccount(account: Account) {}

    override fun loadAccountError(error: MGReError) {}

    override fun getView(): View = binding.root
}
