/*
 * Hosts the coupon tabs: a ViewPager with one page per entry of tabTypes, linked to a tab strip,
 * plus a bottom button for using several coupons that slides in and out. On view creation the
 * presenter calls back into setupViews, which binds the button to the view model and builds the
 * pager. Favorite-brand, coupon-setting and account-status events rebuild the pager at once while
 * the view is bound and added. Otherwise they set shouldRecreateViews, and onResume rebuilds it.
 * The event subscription lives in disposable until onDestroy.
 */
package jp.tallevel.coupon.kotlin.ui.container

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.tallevel.app.event.AccountStatusChangeEvent
import jp.tallevel.app.event.CouponSettingChangeEvent
import jp.tallevel.app.event.FavoriteBrandChangeEvent
import jp.tallevel.core.R
import jp.tallevel.core.databinding.FragmentCouponContainerBinding
import jp.tallevel.core.toolkit.DisplayUtils
import jp.tallevel.core.toolkit.rx.RxEventBus
import jp.tallevel.core.toolkit.str.ResourceUtils
import jp.tallevel.core.ui.kotlin.FragmentBase
import jp.tallevel.coupon.domain.model.CouponTabType
import jp.tallevel.coupon.kotlin.ui.CouponViewModel
import jp.tallevel.coupon.kotlin.ui.container.CouponTabContainerContract.CouponTabInfo
import jp.tallevel.coupon.kotlin.ui.multipleuse.confirm.CouponMultipleUseConfirmActivity
import jp.tallevel.util.setOnDebounceClickListener

class CouponTabContainerFragment :
    FragmentBase<CouponTabContainerContract.View, CouponTabContainerContract.Presenter, FragmentCouponContainerBinding>(),
    CouponTabContainerContract.View {

    override val viewResourceId: Int
        get() = R.layout.fragment_coupon_container

    override fun createPresenter(): CouponTabContainerContract.Presenter =
        CouponTabContainerPresenter(this)

    private val disposable = CompositeDisposable()

    /**
     * This order fixes page positions: ACTIVE is page 0 and FAVOROITE page 1. INACTIVE is not
     * listed, so it gets no page.
     */
    private val tabTypes: List<CouponTabType> = listOf(CouponTabType.ACTIVE, CouponTabType.FAVOROITE)

    private var rootView: ViewGroup? = null
    private var layoutParams: CoordinatorLayout.LayoutParams? = null

    private lateinit var pagerAdapter: CouponTabContainerFragmentPagerAdapter

    private val viewModel by lazy { CouponViewModel.getInstance() }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated()
        // When isViewRestored is true no new subscription is added, so view recreation does not
        // stack subscriptions in disposable, which is only cleared in onDestroy.
        if (!isViewRestored) {
            subscribeEvent()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().invalidateOptionsMenu()
    }

    override fun onResume() {
        super.onResume()
        if (shouldRecreateViews) {
            setupViewPager()
            shouldRecreateViews = false
        }
    }

    private var shouldRecreateViews = false

    override fun onDestroy() {
        disposable.dispose()
        super.onDestroy()
    }

    override fun setupViews() {
        // Called on every view creation because the observer is bound to viewLifecycleOwner and
        // ends with each view. The pager is only built for a view that was not restored.
        observeLiveData()

        if (isViewRestored) return

        setupViewPager()
    }

    /**
     * Looks up the tab's position in tabTypes. ACTIVE gives index 0 and FAVOROITE index 1, each
     * with its title, while INACTIVE yields -1 and therefore null.
     */
    override fun getCouponTabInfo(tabType: CouponTabType): CouponTabInfo? {
        val idx = tabTypes.indexOf(tabType)
        return if (idx < 0) {
            null
        } else {
            CouponTabInfo(tabType.title, idx)
        }
    }

    private fun setupViewPager() {
        pagerAdapter = CouponTabContainerFragmentPagerAdapter(childFragmentManager)
        for (type in tabTypes) {
            pagerAdapter.addType(type)
        }
        binding.viewPager.adapter = pagerAdapter
        // A limit equal to the page count keeps every page's view alive, so with two tabs neither
        // page is torn down when the other is shown.
        binding.viewPager.offscreenPageLimit = pagerAdapter.tabItems.size
        binding.tabs.setupWithViewPager(binding.viewPager)
        shouldRecreateViews = false

        binding.useMultipleButton.setOnDebounceClickListener {
            val intent = CouponMultipleUseConfirmActivity.createIntent()
            startActivity(intent)
        }
    }

    private fun observeLiveData() {
        // Applies the current value without animation so the button starts in the right state.
        // When the observer then receives that same value, showHideAnimate returns early because
        // visibility already matches.
        binding.useMultipleButton.text = viewModel.multipleUseButtonText.value
        binding.multipleUseLayout.visibility =
            if (viewModel.multipleUseButtonText.value != null) View.VISIBLE else View.GONE

        viewModel.multipleUseButtonText.observe(
            viewLifecycleOwner,
            {
                binding.useMultipleButton.text = it
                showHideAnimate(binding.multipleUseLayout, it != null)
            }
        )
    }

    private fun animateVisibility(view: View, show: Boolean, height: Float) {
        // Showing ends at translation 0. Hiding slides the view down by height, which spans the
        // view plus its bottom margin, so it ends fully below its resting place.
        view.animate().setDuration(300).translationY(if (show) 0f else height)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // The view is first moved down to height so the slide-up starts from below.
                    if (show) {
                        view.visibility = View.VISIBLE
                        view.translationY = height
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!show) {
                        view.visibility = View.GONE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
    }

    private fun showHideAnimate(view: View, show: Boolean) {
        if (show && view.visibility == View.VISIBLE) {
            return
        }

        if (!show && view.visibility != View.VISIBLE) {
            return
        }

        val defaultPosition =
            ResourceUtils.getDimensionPixelSize(R.dimen.coupon_multiple_use_button_bottom_margin)
                .toFloat()
        // Example: with a bottom margin of 24 px and a measured height of 120 px, the view travels
        // 144 px.
        var height = defaultPosition + view.measuredHeight

        // not measured yet: use a fixed height and animate after a short delay
        if (height <= defaultPosition) {
            height = defaultPosition + DisplayUtils.convertDpToPx(52).toFloat()
            // The view is placed off-screen and made visible, then the slide starts 200 ms later.
            // A hide request in this branch just returns.
            if (show) {
                view.visibility = View.VISIBLE
                view.translationY = height
                view.postDelayed({
                    animateVisibility(view, show, height)
                }, 200L)
            }
            return
        }

        animateVisibility(view, show, height)
    }

    private fun subscribeEvent() {
        Flowable.merge(
            RxEventBus.toFlowable(FavoriteBrandChangeEvent::class.java),
            RxEventBus.toFlowable(CouponSettingChangeEvent::class.java),
            RxEventBus.toFlowable(AccountStatusChangeEvent::class.java)
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Rebuilding needs a binding and an attached fragment; otherwise the rebuild waits
                // for onResume.
                if (isBinding && isAdded) {
                    showSnackbar(
                        ResourceUtils.getString(R.string.content_news_tab_updating_message)
                    )
                    setupViewPager()
                } else {
                    shouldRecreateViews = true
                }
            }
            .addTo(disposable)
    }

    companion object {
        fun newInstance() = CouponTabContainerFragment()
    }
}
