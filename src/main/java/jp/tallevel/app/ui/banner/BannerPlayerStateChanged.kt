/*
 * Declares the callback that reports a banner video's play flag and playback state.
 */
package jp.tallevel.app.ui.banner

/**
 * Receives the playback state of a banner video player.
 */
interface BannerPlayerStateChanged {
    fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)
}
