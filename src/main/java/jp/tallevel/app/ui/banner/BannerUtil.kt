/*
 * Supplies banner settings read from integer resources with fallbacks, builds ExoPlayer instances
 * for banner videos, and finds the fragment that hosts a view. Every player built here reads
 * through one lazily created SimpleCache in the banner_video subdirectory of the app cache,
 * bounded by getVideoCacheSize and filled over HTTP on a miss. The fragment lookup gathers every
 * fragment with a view, nested ones included, then climbs from the given view toward the content
 * root.
 */
package jp.tallevel.app.ui.banner

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.util.Util
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.toolkit.log.MGReLogger
import jp.tallevel.core.toolkit.str.ResourceUtils
import okhttp3.OkHttpClient

/**
 * バナーのユーティリティーオブジェクト
 */
object BannerUtil {

    /**
     * 画像切り替えタイミングのインターバルを取得する
     * @return 取得したインターバル時間（ミリ秒）
     */
    fun getBannerImageAutoScrollIntervalMillis() : Long {
        // Used when the resource is missing, unreadable or not positive, with failures only
        // logged: 0 or -1 yields 4000, while 3000 yields 3000.
        val defaultValue = 4000L
        return try {
            val intInterval = ResourceUtils.getInteger(R.integer.mgre_banner_image_auto_scroll_interval)
            if (intInterval > 0) intInterval.toLong() else defaultValue
        } catch (e: Exception) {
            MGReLogger.w(e)
            defaultValue
        }
    }

    /**
     * VideoPlayerを作る
     * @param context Context
     * @param uri Uri
     * @param isLoop Boolean
     * @return ExoPlayer
     */
    fun createVideoPlayer(context: Context, uri: Uri, isLoop: Boolean = false, bannerPlayerStateChanged: BannerPlayerStateChanged? = null, handleFocusAudio: Boolean = false): ExoPlayer {

        // The player is built and prepared here but not started; the caller holds it and must
        // release it.
        val exoPlayer = ExoPlayer.Builder(context).build()
        val userAgent = Util.getUserAgent(context, ResourceUtils.getString(R.string.app_name))
        // Reads try the shared video cache first; misses go to the default data source, which
        // fetches network URIs over HTTP with the app-name user agent.
        val dataSourceFactory = CacheDataSource.Factory()
            .setCache(simpleVideoCache)
            .setUpstreamDataSourceFactory(
                DefaultDataSource.Factory(context,
                    DefaultHttpDataSource.Factory()
                        .setUserAgent(userAgent)
                )
            )

        // HLS is chosen only by extension: a path ending in clip.M3U8 lowercases to clip.m3u8 and
        // uses HlsMediaSource, while a URI with no path segment becomes an empty string and is
        // played as a progressive file.
        val source = if (uri.lastPathSegment?.lowercase(Locale.getDefault()).orEmpty().endsWith("m3u8")) {
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
        } else {
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))
        }

        if (isLoop) exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        exoPlayer.addListener(createEventListener(bannerPlayerStateChanged))
        // When handleFocusAudio is true the player requests and reacts to audio focus itself;
        // otherwise it plays without taking focus.
        exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, handleFocusAudio)
        exoPlayer.setMediaSource(source)
        exoPlayer.prepare()
        return exoPlayer
    }

    private fun createEventListener(bannerPlayerStateChanged: BannerPlayerStateChanged?) =
        object : Player.Listener {
            // Every playback state change reaches the optional callback, always with true as the
            // first argument; a null callback makes this a no-op.
            override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
                bannerPlayerStateChanged?.onPlayerStateChanged(true, playbackState)
            }
        }

    /**
     * Returns the innermost fragment whose root view is the given view or an ancestor below
     * android.R.id.content, since the climb reaches a child fragment's root before its parent's.
     * Gives null when the context is not a FragmentActivity, the view is the content view itself,
     * or a parent that is not a View ends the climb.
     */
    fun findAttachFragment(view: View): Fragment? {
        val activity = view.context as? FragmentActivity ?: return null
        val fragments = findAllFragments(activity.supportFragmentManager.fragments)

        // コンテントビュー
        val rootView = activity.findViewById<View>(android.R.id.content)
        // ループで目視したViewのフラグメント検出
        var findView: View? = view
        while (findView != rootView) {
            val fragmentAsViewIdMatched = fragments.firstOrNull {
                it.view == findView
            }
            if (fragmentAsViewIdMatched != null) {
                return fragmentAsViewIdMatched
            } else {
                // Viewの親を目視する
                findView = (findView?.parent as? View) ?: return null
            }
        }
        return null
    }

    /**
     * Each call keeps fragments that have a view and recurses into their child managers, so
     * children of a fragment without a view are never reached; a null or empty list ends the
     * recursion.
     */
    private fun findAllFragments(fragments: List<Fragment>?): List<Fragment> {
        if (fragments.isNullOrEmpty()) return emptyList()
        val matchFragments = fragments.filter { it.view != null }
        val childFragments = matchFragments.flatMap { it.childFragmentManager.fragments }
        return matchFragments + findAllFragments(childFragments)
    }

    /**
     * 動画キャッシュ（video）
     */
    private val okhttpVideoCache: okhttp3.Cache by lazy {
        // キャッシュ先
        val cacheSize = getVideoCacheSize()
        okhttp3.Cache(MGReBaseApplication.getInstance().cacheDir, cacheSize)
            .apply { evictAll() }
    }

    /**
     * OkHttpClientを作る(キャッシュ対応）
     */
    private fun createOkHttpClient(timeout: Long = 120L): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .cache(okhttpVideoCache)
            .build()
    }

    /**
     * 動画キャッシュ（video）
     */
    private val simpleVideoCache: SimpleCache by lazy {
        // Only one SimpleCache may open a directory at a time, which the lazy property keeps to
        // one per process; the LRU evictor drops least recently used data once the total passes
        // the configured size.
        val size = getVideoCacheSize()
        val evictor = LeastRecentlyUsedCacheEvictor(size)
        val provider = StandaloneDatabaseProvider(MGReBaseApplication.appContext)
        val videoCacheDir = File(MGReBaseApplication.appContext.cacheDir, "banner_video")
        // Deletes any cache left in its own subdirectory of cacheDir by an earlier process before
        // opening it, so each process starts with an empty video cache.
        SimpleCache.delete(videoCacheDir, provider)
        SimpleCache(videoCacheDir, evictor, provider)
    }

    /**
     * ビデオキャッシュサイズを取得
     */
    internal fun getVideoCacheSize(): Long {
        // The resource is in megabytes and is widened to Long before multiplying, so 100 gives
        // 104,857,600 bytes; zero, negative or unreadable values give the 52,428,800-byte default.
        val defaultSize = 50 * 1024 * 1024L
        return try {
            val sizeMb = ResourceUtils.getInteger(R.integer.mgre_banner_video_cache_size)
            val size = sizeMb * 1024L * 1024L
            if (size > 0) size else defaultSize
        } catch (e: Exception) {
            MGReLogger.w(e)
            defaultSize
        }
    }

}
