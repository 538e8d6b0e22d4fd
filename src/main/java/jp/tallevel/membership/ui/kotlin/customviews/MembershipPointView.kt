/*
 * Displays an account's point balance and, when the account has a point gauge, counts the number
 * and fills the progress bar up from zero together. The container gets a working instance from
 * factory, calls setupViews once, and passes each loaded account to loadAccount. That builds an
 * AnimatorSet, keeps it in animationSet and starts it after a delay. stop, clear and the
 * registration-completed bus event cancel that set and hide the point area; the binding's account
 * decides whether the hidden views keep their space.
 */
package jp.tallevel.membership.ui.kotlin.customviews

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import jp.co.brimetec.engagementanalytics.ScreenView
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.MembershipPointBinding
import jp.tallevel.core.error.MGReError
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.MGReColorUtils
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.datamodel.Account
import jp.tallevel.datamodel.Membership
import jp.tallevel.membership.ui.extensions.shouldShowPointAndHistoryPart
import jp.tallevel.webview.ec.FutureShopRegistrationCompletedEvent
import jp.tallevel.webview.ui.MGReWebViewActivity

import kotlin.math.roundToInt

internal class MembershipPointView: MembershipViewInterface.ItemListener {

    /**
     * Assigned only in factory. While it is null, every fragment check below reads as not added,
     * so the delayed start never fires and tapping history opens nothing.
     */
    private var containerListener: MembershipViewInterface.ContainerListener? = null
    private val customizeListener = MGReBaseApplication.instance
            .membershipServiceLocator
            .membershipCustomizeListener
    /**
     * Holds the set built by setPoint until that set's end or cancel callback clears it.
     */
    private var animationSet: AnimatorSet? = null
    private val dispose = CompositeDisposable()
    /**
     * Assigned in factory; on any instance that factory did not return, reading it throws because
     * it is lateinit.
     */
    lateinit var binding: MembershipPointBinding

    /**
     * Returns a separate instance with its own binding and container; the receiver keeps neither.
     * Inflating with attachToParent false leaves the root outside viewGroup.
     */
    override fun factory(context: Context, containerListener: MembershipViewInterface.ContainerListener, viewGroup: ViewGroup?): MembershipViewInterface.ItemListener {
        val view = MembershipPointView()
        view.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.membership_point, viewGroup, false)
        view.containerListener = containerListener
        return view
    }

    override fun setupViews() {
        binding.pointHistory.setOnClickListener { onClickPointHistory() }

        // A completed registration clears the shown point; the subscription is held in dispose,
        // which is cleared when the membership screen's fragment is destroyed.
        RxEventBus.toFlowable(FutureShopRegistrationCompletedEvent::class.java)
            .subscribe { clearPoint() }
            .addTo(dispose)
        containerListener?.getFragment()?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) dispose.clear()
        })
    }

    /**
     * Left empty: the point animation is started by setPoint's delayed post instead.
     */
    override fun start() {
    }

    /**
     * Cancels any running animation and zeroes the gauge, but keeps the last account in the
     * binding.
     */
    override fun stop() {
        resetPoint()
    }

    override fun refresh() {
    }

    override fun clear() {
        clearPoint()
    }

    override fun loadMembership(membership: Membership) {
    }

    override fun loadMembershipError(error: MGReError) {
    }

    override fun loadAccount(account: Account) {
        setPoint(account)
    }

    override fun loadAccountError(error: MGReError) {
    }

    override fun getView(): View = binding.root

    /**
     * ポイント用アニメーションをまとめて始動
     */
    private fun setPoint(account: Account) {
        // Cancelling first stops an earlier account's set from writing into the same views as the
        // new one.
        animationSet?.cancel()

        binding.account = account

        val valueAnimationNumberOfPoint = ValueAnimator.ofFloat(0f, 1f)
        val amount = account.point?.balance?.amount
        binding.pointNumber.text = ResourceUtils.getString(R.string.membership_info_point_format, amount)
        // Measuring with UNSPECIFIED specs gives the width of the full formatted amount, whatever
        // the current layout is; that width is pinned later so the text does not resize as it
        // counts up.
        binding.pointNumber.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val initialPointWidth = binding.pointNumber.measuredWidth

        // Without a gauge, the formatted amount set above stays and nothing animates; the width is
        // pinned only when a balance exists.
        if (account.point?.gauge == null) {
            if (account.point?.balance != null) {
                binding.pointNumber.apply {
                    layoutParams = layoutParams.apply {
                        width = initialPointWidth
                    }
                }
            }
            return
        }
        // Blanked so the number appears only as the animator counts it up.
        binding.pointNumber.text = null

        // Read once here: if the fragment was not added at this moment, the update listeners below
        // skip every frame.
        val isAdded = containerListener?.getFragment()?.isAdded ?: false

        valueAnimationNumberOfPoint.addUpdateListener {
            if (!isAdded || amount == null) return@addUpdateListener
            val animatedValue = it.animatedValue as Float
            // The count follows the interpolated fraction and truncates: an amount of 1000 at
            // fraction 0.4567 shows 456.
            binding.pointNumber.text = ResourceUtils.getString(R.string.membership_info_point_format, (animatedValue * amount).toLong())
        }

        val progressParam = binding.progress.layoutParams
        // The margin above the bar is smaller when the point and history part is shown, and larger
        // otherwise.
        val margin = if (account.shouldShowPointAndHistoryPart)
            ResourceUtils.getDimensionPixelSize(R.dimen.default_mini_margin)
        else
            ResourceUtils.getDimensionPixelSize(R.dimen.default_large_margin)
        (progressParam as LinearLayout.LayoutParams).topMargin = margin

        val valueAnimationGauge = ValueAnimator.ofFloat(0f, 1f)
        valueAnimationGauge.addUpdateListener {
            if (!isAdded) return@addUpdateListener
            val percentage = account.point?.gauge?.percentage
            val animatedValue = it.animatedValue as Float
            // Rounds to the nearest step: a percentage of 80 at fraction 0.33 gives 26.4, shown as
            // 26.
            binding.progress.progress = (animatedValue * percentage!!).roundToInt()
        }

        // Both animators share this set's decelerating interpolator and 1500 ms duration, so the
        // number and the bar finish together.
        animationSet = AnimatorSet().apply {
            playTogether(valueAnimationNumberOfPoint, valueAnimationGauge)
            interpolator = DecelerateInterpolator()
            duration = ANIMATION_DURATION
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Tinting happens when the animation starts. Layer 0 takes the gauge
                    // background color and layers 1 and 2 take the drawing color. A layer is left
                    // untouched if it is missing or its color does not parse.
                    val progressDrawable =
                        ResourcesCompat.getDrawable(binding.root.resources,R.drawable.point_progress_base, null) as? LayerDrawable
                    if (progressDrawable != null) {
                        val gauge = account.point?.gauge
                        val backgroundColor = gauge?.backgroundColor
                        MGReColorUtils.parseColorInt(backgroundColor)?.also { color ->
                            if (progressDrawable.numberOfLayers > 0) {
                                progressDrawable.getDrawable(0).colorFilter =
                                    PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                            }
                        }
                        gauge?.drawingColor.let { drawingColor ->
                            MGReColorUtils.parseColorInt(drawingColor)?.let { color ->
                                if (progressDrawable.numberOfLayers > 1) {
                                    progressDrawable.getDrawable(1).colorFilter =
                                        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                                }
                                if (progressDrawable.numberOfLayers > 2) {
                                    progressDrawable.getDrawable(2).colorFilter =
                                        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                                }
                            }
                        }
                    }
                    // Applied at start, so the bar shows the gauge colors only once the set
                    // actually runs.
                    binding.progress.progressDrawable = progressDrawable
                    binding.account = account
                    binding.pointNumber.apply {
                        layoutParams = layoutParams.apply {
                            width = initialPointWidth
                        }
                    }
                }

                // Clearing the field on end or cancel means animationSet only refers to a set that
                // has not finished.
                override fun onAnimationEnd(animation: Animator) {
                    animationSet = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    animationSet = null
                }

                override fun onAnimationRepeat(animation: Animator) {}

                // The platform default of this overload forwards to the one-argument
                // onAnimationEnd, which super keeps. After that, the exact amount replaces the
                // last truncated count.
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    account.point?.balance?.amount?.let {
                        binding.pointNumber.text = ResourceUtils.getString(R.string.membership_info_point_format, it.toLong())
                    }
                }
            })

            // Inside apply, start() resolves to the AnimatorSet's own start, not this view's empty
            // start(). After 500 ms it runs only if the fragment is still added.
            Handler(Looper.getMainLooper()).postDelayed({
                val fragmentIsAdded = containerListener?.getFragment()?.isAdded ?: false
                if (fragmentIsAdded) {
                    start()
                }
            }, ANIMATION_DELAY)
        }
    }

    private fun resetPoint() {
        animationSet?.cancel()
        binding.progress.progress = 0
        // The number and unit stay INVISIBLE, keeping their space, while the bound account has a
        // balance, and become GONE otherwise.
        binding.pointNumber.visibility = if (binding.account?.point?.balance != null) View.INVISIBLE else View.GONE
        binding.pointUnit.visibility = if (binding.account?.point?.balance != null) View.INVISIBLE else View.GONE
    }

    private fun clearPoint() {
        // Nulling the account before resetPoint makes that call collapse the number and unit to
        // GONE.
        binding.account = null
        binding.progress.visibility = View.INVISIBLE
        binding.nextRankMessage.visibility = View.INVISIBLE
        binding.expirationMessage.visibility = View.INVISIBLE
        binding.extraMessage.visibility = View.INVISIBLE

        resetPoint()
    }

    private fun onClickPointHistory() {
        // A listener that returns true consumes the tap; with no listener, the history page opens.
        val isIgnore = customizeListener?.onClickPointHistory(binding.root) ?: false
        if (isIgnore) {
            return
        }

        moveToPointHistoryList()
    }

    private fun moveToPointHistoryList() {
        // Nothing opens when the bound account has no history URL, for example after clearPoint.
        binding.account?.point?.history?.url?.let {
            val params = ScreenView(
                ResourceUtils.getString(R.string.ea_membership_point)
            )
            containerListener?.getFragment()?.startActivity(
                MGReWebViewActivity.createIntent(
                    it,
                    params
                )
            )
        }
    }

    companion object{
        /** アニメーション開始タイミングまで画面表示される時間 */
        const val ANIMATION_DELAY = 500L
        /** アニメーションの実行時間 */
        const val ANIMATION_DURATION = 1500L
    }
}
