/*
 * Builds pager pages from a banner list and drives their playback. Each video page gets its own
 * ExoPlayer, stored by position, and a main-thread Handler timer advances image pages. Pager and
 * lifecycle events arrive through BannerMultiMediaPagerAdapterInterface, and player state arrives
 * through BannerPlayerStateChanged; every one of them ends in play() or stop(). play() always
 * cancels the pending timer first, so at most one advance is ever scheduled. A player is released
 * when its page is destroyed or in onDestroy.
 */
package jp.tallevel.app.ui.banner

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import jp.tallevel.core.databinding.BannerImageLayoutBinding
import jp.tallevel.core.databinding.BannerVideoLayoutBinding
import jp.tallevel.datamodel.Banner

/**
 * Pages of images and videos. An image stays for the auto-scroll interval, a video until it
 * ends; then the pager is asked for the next page. Only the shown video plays.
 */
class BannerMultiMediaPagerAdapter(
    private val banners: List<Banner>,
    private val pager: BannerViewPagerInterface,
    private val clickListener: BannerClickListener?
) : PagerAdapter(), BannerMultiMediaPagerAdapterInterface, BannerPlayerStateChanged {

    /**
     * Only instantiated video pages have an entry here; image pages never do.
     */
    private val players = mutableMapOf<Int, ExoPlayer>()
    private val handler = Handler(Looper.getMainLooper())
    private val nextPage = Runnable { pager.requestPageNext() }
    /**
     * The page that play() starts; only onBannerSelected changes it.
     */
    private var currentPosition = 0
    // Paused only while the hosting fragment is paused (BannerViewPager forwards its lifecycle).
    private var isActive = true

    override fun getCount(): Int = banners.size

    /**
     * instantiateItem returns the page view itself as the page key.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val banner = banners[position]
        val inflater = LayoutInflater.from(container.context)
        val view = if (banner.mediaType == Banner.MediaType.VIDEO) {
            val binding = BannerVideoLayoutBinding.inflate(inflater, container, false)
            binding.banner = banner
            // Also passes whether this is the only banner, and this adapter as the player-state
            // listener.
            val player = BannerUtil.createVideoPlayer(container.context, banner.media, banners.size == 1, this)
            binding.bannerVideo.player = player
            players[position] = player
            binding.root
        } else {
            val binding = BannerImageLayoutBinding.inflate(inflater, container, false)
            binding.banner = banner
            binding.root
        }
        view.setOnClickListener { clickListener?.onBannerClicked(banner) }
        container.addView(view)
        // The shown page can be built after it is selected, so it starts here once its player
        // exists.
        if (position == currentPosition) play()
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Releases the player at that position, if there is one; image pages have none.
        players.remove(position)?.release()
        container.removeView(obj as View)
    }

    override fun onBannerFixed() {
        play()
    }

    override fun onBannerScrolled() {
        stop()
    }

    override fun onBannerSelected(position: Int) {
        stop()
        // Everything is stopped first so the previous video does not keep playing.
        currentPosition = position
        play()
    }

    override fun onActive() {
        isActive = true
        play()
    }

    override fun onInActive() {
        isActive = false
        stop()
    }

    override fun onDestroy() {
        stop()
        // Once the map is cleared, a later destroyItem finds no player, so nothing is released
        // twice.
        players.values.forEach { it.release() }
        players.clear()
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // A finished video moves on to the next banner.
        if (playbackState == Player.STATE_ENDED && banners.size > 1) {
            pager.requestPageNext()
        }
    }

    private fun play() {
        if (!isActive || banners.isEmpty()) return
        handler.removeCallbacks(nextPage)
        val player = players[currentPosition]
        // Example with 3 banners: a video page restarts at 0 and plays, while an image page
        // schedules nextPage after the interval. With one image banner, nothing is scheduled.
        if (player != null) {
            player.seekTo(0)
            player.playWhenReady = true
        } else if (banners.size > 1) {
            handler.postDelayed(nextPage, BannerUtil.getBannerImageAutoScrollIntervalMillis())
        }
    }

    private fun stop() {
        handler.removeCallbacks(nextPage)
        // Pauses every player, not just the current one.
        players.values.forEach { it.playWhenReady = false }
    }
}
