/*
 * Shows banners in a ViewPager with a page indicator. setBanners swaps in a new
 * BannerMultiMediaPagerAdapter and sets up the indicator, and a page-change listener keeps the
 * indicator in step with the pager. onMeasure sets the height from the first banner's width and
 * height, and taps reach the listener given to setOnClickListener.
 */
package jp.tallevel.app.ui.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import jp.tallevel.core.databinding.BannersLayoutBinding
import jp.tallevel.datamodel.Banner

/**
 * Banner carousel: a looping pager of image/video banners with a page indicator. Its height
 * follows the first banner's aspect ratio.
 */
class BannersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : FrameLayout(context, attrs) {

    private val binding = BannersLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read by onMeasure and by the page listener; empty until setBanners is called.
     */
    private var banners: List<Banner> = emptyList()
    private var clickListener: BannerClickListener? = null

    init {
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The emptiness check avoids a modulo by zero, and the modulo keeps the index
                // within the banner count.
                if (banners.isNotEmpty()) binding.pageIndicator.onIndicatorPageChanged(position % banners.size)
            }
        })
    }

    fun setBanners(banners: List<Banner>) {
        // The same list again keeps the pages (and a playing video) as they are.
        if (banners == this.banners) return
        this.banners = banners
        (binding.viewPager.adapter as? BannerMultiMediaPagerAdapterInterface)?.onDestroy()
        // The viewPager itself acts as the adapter's pager. The wrapper reads clickListener on
        // each tap, so a listener set after this call still applies.
        binding.viewPager.adapter = BannerMultiMediaPagerAdapter(banners, binding.viewPager, object : BannerClickListener {
            override fun onBannerClicked(banner: Banner) {
                clickListener?.onBannerClicked(banner)
            }
        })
        binding.pageIndicator.setup(banners.size)
        // The indicator is hidden for zero or one banner.
        binding.pageIndicator.visibility = if (banners.size > 1) VISIBLE else GONE
        // The height depends on the first banner, so a new list needs a new layout pass.
        requestLayout()
    }

    fun setOnClickListener(listener: BannerClickListener) {
        clickListener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val banner = banners.firstOrNull()
        // With no banner, or a non-positive width or height, the normal measure is used and no
        // division by zero can happen.
        if (banner == null || banner.width <= 0 || banner.height <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // Example: a width of 1080 and a 1200x600 banner give 1080*600/1200 = 540 px, applied as
        // an exact height.
        val height = MeasureSpec.getSize(widthMeasureSpec) * banner.height / banner.width
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }
}
