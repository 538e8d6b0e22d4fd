/*
 * Plays the media URI carried in the launching intent's data full screen. An ExoPlayer is built in
 * onStart and released in onStop. The playback position is kept in a field across that stop/start
 * cycle, so coming back to the screen resumes where playback left off. An intent without data
 * finishes the activity at once.
 */
package jp.tallevel.app.ui.videoplayer

import android.content.Intent
import android.net.Uri

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

import jp.tallevel.core.MGReBaseApplication
import jp.tallevel.core.R
import jp.tallevel.core.databinding.VideoPlayerBinding
import jp.tallevel.core.ui.kotlin.ActivityBase
import jp.tallevel.core.ui.kotlin.StartupCancelSetting

/**
 * 動画をフルスクリーンで再生する（ExoPlayer）
 */
class VideoPlayerActivity : ActivityBase<VideoPlayerBinding>(), StartupCancelSetting {

    override val viewResourceId: Int = R.layout.video_player

    /**
     * Non-null only between onStart and onStop. Outside code can read it, but only this class
     * assigns it.
     */
    var player: ExoPlayer? = null
        private set

    /** 画面が隠れたときの再生位置。戻ったときにここから再生する */
    private var position = 0L

    override fun setupViews() {
        binding.closeBtn.setOnClickListener { finish() }
    }

    override fun onStart() {
        super.onStart()
        val uri = intent.data ?: return finish()
        player = ExoPlayer.Builder(this).build().also {
            binding.playerView.player = it
            // m3u8 は HLS として再生される
            it.setMediaItem(MediaItem.fromUri(uri))
            // The seek happens before prepare, so playback begins at the saved position, which is
            // 0 on the first start.
            it.seekTo(position)
            it.playWhenReady = true
            it.prepare()
        }
    }

    override fun onStop() {
        player?.let {
            // The position is read before release, so the next onStart can seek back to it.
            position = it.currentPosition
            it.release()
        }
        player = null
        // Detaches the released player from the view, so the view keeps no reference to it.
        binding.playerView.player = null
        super.onStop()
    }

    companion object {
        fun createIntent(uri: Uri): Intent =
            Intent(MGReBaseApplication.appContext, VideoPlayerActivity::class.java).setData(uri)
    }
}
