/*
 * Shows a coupon notification strip on the membership card. The strip takes its colors and label
 * from the membership's coupon data, and tapping it opens the coupon list. A factory call on any
 * instance builds a fresh instance with its own inflated binding and container listener, so
 * setupViews, loadMembership and stop must act on that new instance. Each loadMembership first
 * collapses the strip to zero height. When the coupon has coupons and the resource flag allows it,
 * the strip then grows back with a short delayed animation, and stop collapses it again.
 */
package jp.tallevel.membership.ui.kotlin.customviews

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.tallevel.core.R
import jp.tallevel.core.databinding.MembershipCouponNotificationBinding
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.manager.UriPageMoveManager
import jp.tallevel.core.toolkit.str.MGReColorUtils
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.util.UriPageMoveListener
import jp.tallevel.coupon.CouponModule
import jp.tallevel.datamodel.Account
import jp.tallevel.datamodel.Membership
import jp.tallevel.datamodel.TextColorStyle
import jp.tallevel.util.setOnDebounceClickListener

class MembershipCouponNotificationView : MembershipViewInterface.ItemListener {
    /**
     * Read once when the instance is built; when false the strip stays hidden whatever the coupon
     * data says.
     */
    private val showCouponLink = ResourceUtils.getBoolean(R.bool.membership_card_show_coupon_link)

    private var containerListener: MembershipViewInterface.ContainerListener? = null
    lateinit var binding: MembershipCouponNotificationBinding

    @Deprecated(message = "deprecated")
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
        // The receiver only serves as a prototype: binding is set only on the returned instance,
        // so using the receiver's own binding would fail on the uninitialized lateinit property.
        val view = MembershipCouponNotificationView()

        // attachToRoot is false, so getView() must be added to a parent by the caller; viewGroup
        // only supplies layout params for inflation.
        val binding: MembershipCouponNotificationBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.membership_coupon_notification,
            viewGroup,
            false
        )
        view.binding = binding
        view.containerListener = containerListener
        return view
    }

    override fun start() {
    }

    override fun setupViews() {
        binding.availableCouponNotification.setOnDebounceClickListener {
            moveToCouponList()
        }
    }

    override fun stop() {
        // Hides the strip and sets its height to zero, so the next show animates from nothing.
        showLinkToCouponList(false)
    }

    override fun clear() {
    }

    // UIを設定する処理
    override fun loadMembership(membership: Membership) {
        membership.coupon?.let {
            // Colors and label are applied only when backgroundColor parses; otherwise the
            // previous colors and text stay as they were.
            MGReColorUtils.parseColorInt(it.backgroundColor)?.let { color ->
                // 背景色の変更
                val background = binding.availableCouponNotificationBackground.background as? LayerDrawable
                if (background != null && background.numberOfLayers > 0) {
                    // Only the first layer is tinted; SRC_ATOP keeps that layer's shape and alpha
                    // while replacing its color, and any other layers keep their own colors.
                    background.getDrawable(0).colorFilter =
                        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                }

                // テキストの色変更
                val textColor = when (it.textColorStyle) {
                    // Only TextColorStyle.BLACK gives black text; every other style falls back to
                    // white.
                    TextColorStyle.BLACK -> Color.BLACK
                    else -> Color.WHITE
                }
                binding.message.setTextColor(textColor)
                binding.message.text = it.label
            }
        }

        // 表示設定アリの場合はアニメーション付きで表示される
        showLinkToCouponList(
            membership.coupon?.hasCoupon == true
                && showCouponLink
        )
    }

    override fun loadMembershipError(error: MGReError) {
    }

    override fun loadAccount(account: Account) {
    }

    override fun loadAccountError(error: MGReError) {
    }

    override fun getView(): View {
        return binding.root
    }

    override fun refresh() {
    }

    private fun moveToCouponList() {
        val fragment = containerListener?.getFragment()
        val activity = fragment?.activity
        // Navigation happens only when the hosting activity implements UriPageMoveListener; with
        // no container listener, no fragment or another activity type the tap does nothing.
        if (activity is UriPageMoveListener) {
            UriPageMoveManager.openUri(
                CouponModule.getUrlScheme(),
                activity
            )
        }
    }

    private fun showLinkToCouponList(show: Boolean) {
        binding.availableCouponNotification.apply {
            visibility = if (show) View.VISIBLE else View.GONE
            // Height is forced to zero in both cases, so a shown strip starts collapsed and the
            // animator below grows it.
            layoutParams.height = 0
        }
        if (!show) {
            return
        }

        // 少し遅らせてから、計測した高さまでアニメーションで広げる
        binding.availableCouponNotification.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        // Measured with UNSPECIFIED specs, so this is the content's natural height, not limited by
        // the parent.
        val measuredHeight = binding.availableCouponNotification.measuredHeight
        // After a 334 ms delay, a 200 ms animator sets the height to measuredHeight times the
        // animated fraction: a 120 px strip is 60 px at fraction 0.5 and 120 px at the end.
        // requestLayout is needed for each new height to take effect.
        binding.availableCouponNotification.postDelayed({
            ValueAnimator.ofFloat(0f, 1f).also { valueAnimator ->
                valueAnimator.duration = 200
                valueAnimator.addUpdateListener {
                    binding.availableCouponNotification.layoutParams.height =
                        (measuredHeight * it.animatedFraction).toInt()
                    binding.availableCouponNotification.requestLayout()
                }
                valueAnimator.start()
            }
        }, 334)
    }
}
