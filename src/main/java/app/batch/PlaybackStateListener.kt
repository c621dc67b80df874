/*
 * Maps each player state change to the loading view: only STATE_BUFFERING shows it, and idle,
 * ready and ended hide it.
 */
package app.batch

import androidx.media3.common.Player

/** Shows the loading animation while the player buffers. */
class PlaybackStateListener(private val holder: VideoViewHolder) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        holder.setLoadingVisible(playbackState == Player.STATE_BUFFERING)
    }
}
