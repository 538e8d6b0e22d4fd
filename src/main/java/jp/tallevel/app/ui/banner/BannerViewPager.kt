/*
 * Relays this pager's paging events and its host fragment's lifecycle to an adapter implementing
 * BannerMultiMediaPagerAdapterInterface. On attach it finds the host fragment through BannerUtil
 * and observes its lifecycle until detach, forwarding resume, pause and destroy.
 */
package jp.tallevel.app.ui.banner

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import jp.tallevel.core.toolkit.view.LoopViewPager

/**
 * MultiMediaを表示したいViewPager
 */
class BannerViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LoopViewPager(context, attrs), LifecycleObserver, BannerViewPagerInterface {

    /**
     * Null when no adapter is set or it lacks the interface; all forwarding below then does
     * nothing.
     */
    private val bannerAdapter: BannerMultiMediaPagerAdapterInterface?
        get() = adapter as? BannerMultiMediaPagerAdapterInterface

    init {
        addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Scroll states are forwarded only while looping: idle reports the banner fixed,
                // dragging or settling reports it scrolled. Page selection is forwarded
                // regardless.
                if (!isLooping) return
                if (state == SCROLL_STATE_IDLE) bannerAdapter?.onBannerFixed()
                else bannerAdapter?.onBannerScrolled()
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                bannerAdapter?.onBannerSelected(position)
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Outside any fragment this is null and no lifecycle events reach the adapter.
        lifecycleOwner = BannerUtil.findAttachFragment(this)
        lifecycleOwner?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        lifecycleOwner?.lifecycle?.removeObserver(this)
        super.onDetachedFromWindow()
    }

    override fun requestPageNext() {
        toNextPage()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        bannerAdapter?.onActive()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        bannerAdapter?.onInActive()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        bannerAdapter?.onDestroy()
    }

}
