/*
 * Keeps a minimal player's state: the current PlaybackInfo, play-when-ready, a pending seek
 * position, and the video surface and its size. notifyUpdate and setPlayWhenReady queue events on
 * listenerSet and then flush them, so listeners hear each change before the call returns. play()
 * moves an idle player to buffering, or to ended when the timeline is empty, and posts a prepare
 * message to internalPlayer's handler. The surface callback keeps videoSurface and the size in
 * step with the attached SurfaceHolder.
 */
package app.batch

import android.os.Handler
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.TrackGroupArray
import java.util.Random

/** A player for one looping item. The video output keeps the surface and size it is given. */
class ExoPlayerImpl(builder: PlayerBuilder) {
    /**
     * Falls back to the main looper when the player is built on a thread with no looper, and
     * verifyApplicationThread then requires the main thread.
     */
    private val applicationLooper = Looper.myLooper() ?: Looper.getMainLooper()
    val listenerSet = ListenerQueue()
    val sourceFactory = SourceFactory(builder.sourceFactory)
    /**
     * internalPlayer's handler runs on the context's main looper, whatever applicationLooper is.
     */
    val internalPlayer = InternalPlayer(PlayerHandler(Handler(builder.context.mainLooper)))
    val audioFocusManager = AudioFocusManager()
    val uid = Any()
    val window = PlaybackTimeline.Window()
    val period = Timeline.Period()
    val emptyTracks: Tracks = Tracks.EMPTY
    val playlist: MutableList<WindowInfo> = ArrayList()
    /**
     * An empty shuffle order matches the empty playlist from which the first timeline is built.
     */
    var shuffleOrder = ShuffleOrder(IntArray(0), Random())
    /**
     * Starts idle with an empty timeline, placeholder period ids and zero positions; only
     * notifyUpdate replaces it.
     */
    var playbackInfo = PlaybackInfo(
        PlaybackTimeline(playlist, shuffleOrder), PlaybackInfo.placeholderPeriodId, PlaybackInfo.placeholderPeriodId,
        0L, 0L, 0L, 0L, 0L, TrackGroupArray.EMPTY, emptyTracks, emptyList(), Player.STATE_IDLE
    )
        private set
    /**
     * Counts operations sent to internalPlayer; play adds one for each prepare message.
     */
    var pendingOperations = 0
    /**
     * pendingWindow and pendingPosition, in ms, give the position while the timeline is empty, and
     * resetState sets both to zero.
     */
    var pendingWindow = 0
    var pendingPosition = 0L
    var repeatMode = Player.REPEAT_MODE_OFF
    var playWhenReady = false
        private set

    var hasSurface = false
    var surfaceHolder: SurfaceHolder? = null
    var videoSurface: Surface? = null
        private set
    var videoWidth = 0
        private set
    var videoHeight = 0
        private set
    /**
     * A created surface is installed, a change records the new size, and a destroyed surface
     * clears both so no stale surface or size is left.
     */
    val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) = setSurface(holder.surface)

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = setSize(width, height)

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            setSurface(null)
            setSize(0, 0)
        }
    }

    /** The player is used on the thread that built it. */
    fun verifyApplicationThread() {
        // Assertions.check throws IllegalStateException without a message when it is called from
        // another thread.
        Assertions.check(Looper.myLooper() == applicationLooper)
    }

    fun removeSurfaceCallbacks() {
        // With no holder attached the call is skipped, and clearing the field makes a repeated
        // call do nothing.
        surfaceHolder?.removeCallback(surfaceCallback)
        surfaceHolder = null
    }

    fun setSurface(surface: Surface?) {
        videoSurface = surface
    }

    fun setSize(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
    }

    /** Drops a pending seek: the new playlist starts at its first window. */
    fun resetState() {
        pendingWindow = 0
        pendingPosition = 0L
    }

    /**
     * An empty timeline has no period to look up, so the pending window is used; otherwise the
     * window comes from the period whose uid the info holds.
     */
    fun windowIndexOf(info: PlaybackInfo): Int =
        if (info.timeline.isEmpty) pendingWindow else info.timeline.getPeriodByUid(info.periodId.periodUid, period).windowIndex

    /**
     * Util.usToMs divides by 1000 and drops the remainder, so 1,500,999 µs gives 1,500 ms.
     */
    fun getCurrentPositionMs(info: PlaybackInfo): Long = Util.usToMs(getCurrentPositionUs(info))

    /** The current position in µs, from which listeners measure a discontinuity. */
    fun getCurrentPositionUs(info: PlaybackInfo): Long =
        if (info.timeline.isEmpty) Util.msToUs(pendingPosition) else info.contentPositionUs

    fun notifyUpdate(
        info: PlaybackInfo,
        timelineChangeReason: Int,
        playWhenReadyChangeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityPositionUs: Long
    ) {
        // previous is captured before the swap so that a state change can be seen, and only a
        // changed playbackState queues an event.
        val previous = playbackInfo
        playbackInfo = info
        if (previous.playbackState != info.playbackState) {
            listenerSet.sendEvent(Player.EVENT_PLAYBACK_STATE_CHANGED) { it.onPlaybackStateChanged(info.playbackState) }
        }
        listenerSet.flush()
    }

    /** The available commands do not depend on the playlist here. */
    fun updateAvailableCommands() {
    }

    fun setPlayWhenReady(playerCommand: Int, reason: Int, playWhenReady: Boolean) {
        // A DO_NOT_PLAY command overrides the request, so (DO_NOT_PLAY, true) stores false.
        val effective = playWhenReady && playerCommand != AudioFocusManager.DO_NOT_PLAY
        // Returning when nothing changed means listeners hear only real transitions, so setting
        // true twice sends one event.
        if (effective == this.playWhenReady) {
            return
        }
        this.playWhenReady = effective
        listenerSet.sendEvent(Player.EVENT_PLAY_WHEN_READY_CHANGED) { it.onPlayWhenReadyChanged(effective, reason) }
        listenerSet.flush()
    }

    /** Prepares an idle player: it buffers, or ends at once when the playlist is empty. */
    fun play() {
        // Only an idle player prepares, so calling play again while buffering or ended returns at
        // once.
        if (playbackInfo.playbackState != Player.STATE_IDLE) {
            return
        }
        val state = if (playbackInfo.timeline.isEmpty) Player.STATE_ENDED else Player.STATE_BUFFERING
        pendingOperations++
        internalPlayer.handler.obtainMessage(MSG_PREPARE, null).sendToTarget()
        // Listeners get the new state through notifyUpdate's onPlaybackStateChanged event before
        // play returns.
        notifyUpdate(
            playbackInfo.withState(state),
            Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED,
            Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST,
            false,
            Player.DISCONTINUITY_REASON_INTERNAL,
            C.TIME_UNSET
        )
    }

    private companion object {
        const val MSG_PREPARE = 29
    }
}
