/*
 * Sets up one video item view and starts looping playback of a single DASH media item in it. The
 * constructor runs in a fixed order: it prepares the loading animation and optional overlay
 * images, builds a player attached to the view's SurfaceView, and replaces the player's playlist
 * with the given item. It then enables repeat-all, requests play through audio focus, and launches
 * revealContent in the given scope. The video container's outline provider acts as shared state.
 * clipVideoOutline installs ClipOutline and hides the overlays, while revealContent runs only
 * while no RoundedOutlineProvider is installed and installs one when it finishes.
 */
package app.batch

import android.content.Context
import android.graphics.Color
import android.util.Pair
import android.view.HapticFeedbackConstants
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.media3.common.C
import androidx.media3.common.IllegalSeekPositionException
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.TrackGroupArray
import bitpit.launcher.R
import com.airbnb.lottie.LottieAnimationView
import java.util.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Constructing an instance has side effects: it creates and starts a player and schedules the
 * reveal, so each new holder begins playing at once.
 */
class VideoViewHolder(
    private val itemView: View,
    lifecycleScope: CoroutineHost,
    mediaItem: MediaItem,
    showCenteredImage: Boolean,
    bottomRightImageRes: Int?,
    playerOptions: PlayerOptions,
    private val playerHost: PlayerHost,
    private val feedbackProvider: FeedbackProvider
) {
    /**
     * The reveal launched at the end of init runs in this scope, and its delays suspend there;
     * cancelling the scope stops an unfinished reveal.
     */
    private val scope: CoroutineScope = lifecycleScope
    private val videoContainer: View = itemView.findViewById(R.id.video_container)
    val player: ExoPlayerImpl
    private val context: Context = itemView.context
    private val loadingAnimation: LottieAnimationView
    /**
     * This view and bottomRightImageView stay null when their option is off, and every later use
     * goes through ?. so an absent overlay is simply skipped.
     */
    private val centeredImageView: ImageView?
    private val bottomRightImageView: ImageView?
    private val errorImageView: ImageView = itemView.findViewById(R.id.error_image_view)
    private val errorTextView: TextView = itemView.findViewById(R.id.error_text_view)
    /**
     * Only showError makes this group visible, and nothing in this class hides it again.
     */
    private val noInternetGroup: View = itemView.findViewById(R.id.no_internet_group)

    init {
        val surfaceView = itemView.findViewById<SurfaceView>(R.id.surface_view)
        val animView = itemView.findViewById<LottieAnimationView>(R.id.animation_view)
        // The animation is loaded and tinted here but starts only after the overlays are
        // configured, further down.
        animView.setAnimation(R.raw.loading_animation)
        ViewTintUtils.applyTint(animView)
        loadingAnimation = animView

        if (showCenteredImage) {
            val imageView = itemView.findViewById<ImageView>(R.id.centered_image_view)
            // The !! means a missing drawable throws during construction rather than leaving the
            // overlay blank.
            val icon = AppCompatResources.getDrawable(imageView.context, R.drawable.play_circled_bold)!!
            ViewTintUtils.setTint(icon, Color.WHITE)
            imageView.setImageDrawable(
                ShadowDrawableFactory.create(
                    icon,
                    imageView.context,
                    shadowAlpha = 1.0f,
                    color = ContextCompat.getColor(imageView.context, R.color.shadow_light)
                )
            )
            centeredImageView = imageView
        } else {
            centeredImageView = null
        }

        if (bottomRightImageRes != null) {
            val imageView = itemView.findViewById<ImageView>(R.id.bottom_right_image_view)
            imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, bottomRightImageRes))
            bottomRightImageView = imageView
        } else {
            bottomRightImageView = null
        }

        // The spinner keeps running until revealContent hides it. clipVideoOutline must also run
        // before the reveal, because it installs ClipOutline and so keeps revealContent's
        // early-return check from firing.
        loadingAnimation.playAnimation()
        clipVideoOutline()
        val dataSourceFactory = playerOptions.httpDataFactory
        val factory = DashMediaSource.Factory(dataSourceFactory)
        val builder = PlayerBuilder(context, factory)
        // A PlayerBuilder may build only once: the check fails if built is already true, and the
        // flag is set before the player is created.
        Assertions.check(!builder.built)
        builder.built = true
        player = ExoPlayerImpl(builder)
        player.verifyApplicationThread()
        // If the layout has no SurfaceView, holder is null and the player is left with no surface
        // and a 0x0 size.
        val holder = surfaceView?.holder
        player.verifyApplicationThread()
        if (holder == null) {
            player.verifyApplicationThread()
            player.removeSurfaceCallbacks()
            player.setSurface(null)
            player.setSize(0, 0)
        } else {
            // Earlier surface callbacks are removed before player.surfaceCallback is registered on
            // this holder, so later creation, resizing or destruction of the surface reaches the
            // player through that callback.
            player.removeSurfaceCallbacks()
            player.hasSurface = true
            player.surfaceHolder = holder
            holder.addCallback(player.surfaceCallback)
            val surface = holder.surface
            // A surface that exists but is not yet valid is treated like a missing one, and the
            // size stays 0x0 until the callback reports a real frame.
            if (surface != null && surface.isValid) {
                player.setSurface(surface)
                val frame = holder.surfaceFrame
                player.setSize(frame.width(), frame.height())
            } else {
                player.setSurface(null)
                player.setSize(0, 0)
            }
        }
        // The listener is added before any of the playlist, repeat-mode or play-when-ready updates
        // below are sent.
        player.listenerSet.add(PlaybackStateListener(this))
        val mediaItemList = listOf(mediaItem)
        player.verifyApplicationThread()
        val list = ArrayList<MediaSource>()
        // Each media item becomes one MediaSource from the player's source factory; here the list
        // always holds exactly one.
        var n = 0
        while (n < mediaItemList.size) {
            list.add(player.sourceFactory.createSource(mediaItemList[n]))
            n++
        }
        player.verifyApplicationThread()
        player.windowIndexOf(player.playbackInfo)
        player.resetState()
        player.pendingOperations++
        // Drop the current playlist entries and remove them from the shuffle order
        if (player.playlist.isNotEmpty()) {
            // Entries are removed from the end backwards. The shuffle order is then rebuilt
            // without the removed indices: for old indices [2,0,1,3] with 3 removed, 2, 0 and 1
            // are skipped and 3 shifts to 0, giving [0]. Negative indices are kept unchanged.
            val removedCount = player.playlist.size
            var k = removedCount - 1
            while (k >= 0) {
                player.playlist.removeAt(k)
                k--
            }
            val originalShuffle = player.shuffleOrder
            val indices = originalShuffle.indices
            val newIndices = IntArray(indices.size - removedCount)
            var removedSkipped = 0
            var m = 0
            while (m < indices.size) {
                var index = indices[m]
                if (index in 0 until removedCount) {
                    removedSkipped++
                } else {
                    if (index >= 0) {
                        index -= removedCount
                    }
                    newIndices[m - removedSkipped] = index
                }
                m++
            }
            // The new shuffle order is seeded from the old one's random generator, so its
            // randomness follows from the previous order.
            player.shuffleOrder = ShuffleOrder(newIndices, Random(originalShuffle.random.nextLong()))
        }
        var index = 0
        val mediaSourceHolders = ArrayList<MediaSourceHolder>()
        var i = 0
        while (i < list.size) {
            // Each holder pairs a source with the player's uid. Because the playlist was emptied
            // above, inserting at 0..n-1 makes these entries the whole playlist.
            val holder = MediaSourceHolder(list[i], player.uid)
            mediaSourceHolders.add(holder)
            player.playlist.add(i, WindowInfo(holder.mediaSource, holder.timeline))
            i++
        }
        // cloneAndInsert extends the shuffle order by one entry per new holder.
        player.shuffleOrder = player.shuffleOrder.cloneAndInsert(mediaSourceHolders.size)
        val newTimeline = PlaybackTimeline(player.playlist, player.shuffleOrder)
        if (!newTimeline.isEmpty && -1 >= newTimeline.windowCount) {
            throw IllegalSeekPositionException(Timeline.EMPTY, -1, C.TIME_UNSET)
        }
        val firstWindowIndex = newTimeline.getFirstWindowIndex(false)
        val oldPlaybackInfo = player.playbackInfo
        var pair: Pair<*, *>? = null
        if (newTimeline.isEmpty) {
            player.pendingWindow = firstWindowIndex
            player.pendingPosition = 0L
        } else {
            // With a valid first window the start position is left unset, so getPeriodPosition
            // chooses the default. Otherwise the window's default position in ms is used. For the
            // single item here, firstWindowIndex is 0 and windowCount is 1, so the unset branch is
            // taken.
            val startPos = if (firstWindowIndex != -1 && firstWindowIndex < newTimeline.windowCount) {
                index = firstWindowIndex
                C.TIME_UNSET
            } else {
                index = newTimeline.getFirstWindowIndex(false)
                val window = player.window
                newTimeline.getWindow(index, window, 0L)
                Util.usToMs(window.defaultPosition)
            }
            pair = newTimeline.getPeriodPosition(player.window, player.period, index, Util.msToUs(startPos))
        }
        // Whenever the timeline is not empty a period position must exist; pair!! below relies
        // on this.
        Assertions.checkArgument(newTimeline.isEmpty || pair != null)
        val oldTimeline = oldPlaybackInfo.timeline
        // The current position is read from the old playback info, before the timeline is
        // replaced, so it reflects where playback was.
        val currentPosition = player.getCurrentPositionMs(oldPlaybackInfo)
        var newPlaybackInfo = oldPlaybackInfo.copyWithTimeline(newTimeline)
        if (newTimeline.isEmpty) {
            val periodId = PlaybackInfo.placeholderPeriodId
            val pendingPositionUs = Util.msToUs(player.pendingPosition)
            // For an empty timeline the placeholder period becomes both the playing and the
            // loading period. All positions are set to the pending position (0 ms, so 0 us), and
            // tracks and metadata are cleared.
            newPlaybackInfo = newPlaybackInfo.copy(periodId, pendingPositionUs, pendingPositionUs, pendingPositionUs, 0L, TrackGroupArray.EMPTY, player.emptyTracks, emptyList()).withLoadingPeriod(periodId)
            newPlaybackInfo.bufferedPositionUs = newPlaybackInfo.contentPositionUs
        } else {
            val periodPosition = pair!!
            val oldPeriodUid = newPlaybackInfo.periodId.periodUid
            val periodChanged = oldPeriodUid != periodPosition.first
            val newPeriodId = if (periodChanged) PeriodId(periodPosition.first) else newPlaybackInfo.periodId
            val newPositionUs = periodPosition.second as Long
            // The window-relative position is turned into a period-relative one. For example, 5000
            // ms becomes 5,000,000 us, and a period starting at 1,000,000 us in its window gives
            // 4,000,000.
            var startPositionUs = Util.msToUs(currentPosition)
            if (!oldTimeline.isEmpty) {
                startPositionUs -= oldTimeline.getPeriodByUid(oldPeriodUid, player.period).positionInWindowUs
            }
            // There are three cases. Same period and same position keeps the state and may only
            // realign the loading period. Same period moving forward keeps buffered data. A
            // changed period or a backward move resets buffering.
            if (!periodChanged && newPositionUs >= startPositionUs) {
                if (newPositionUs == startPositionUs) {
                    val loadingPeriodIndex = newTimeline.getIndexOfPeriod(newPlaybackInfo.loadingPeriodId.periodUid)
                    // Nothing to update while the loading period stays in the same window
                    var sameWindow = false
                    if (loadingPeriodIndex != -1) {
                        val period = player.period
                        newTimeline.getPeriod(loadingPeriodIndex, period, false)
                        val loadingWindowIndex = period.windowIndex
                        val newPeriod = player.period
                        newTimeline.getPeriodByUid(newPeriodId.periodUid, newPeriod)
                        sameWindow = loadingWindowIndex == newPeriod.windowIndex
                    }
                    // If the loading period is missing or sits in another window, it is reset to
                    // the playing period. The buffered position then becomes the period's
                    // duration, or the ad's duration for an ad, and the total buffered becomes the
                    // duration minus the content position.
                    if (!sameWindow) {
                        newTimeline.getPeriodByUid(newPeriodId.periodUid, player.period)
                        val durationUs = if (newPeriodId.isAd()) {
                            player.period.getAdDurationUs(newPeriodId.adGroupIndex, newPeriodId.adIndexInAdGroup)
                        } else {
                            player.period.durationUs
                        }
                        newPlaybackInfo = newPlaybackInfo.copy(
                            newPeriodId,
                            newPlaybackInfo.contentPositionUs,
                            newPlaybackInfo.contentPositionUs,
                            newPlaybackInfo.discontinuityPositionUs,
                            durationUs - newPlaybackInfo.contentPositionUs,
                            newPlaybackInfo.trackGroups,
                            newPlaybackInfo.trackSelections,
                            newPlaybackInfo.staticMetadata
                        ).withLoadingPeriod(newPeriodId)
                        newPlaybackInfo.bufferedPositionUs = durationUs
                    }
                } else {
                    Assertions.check(!newPeriodId.isAd())
                    // Moving forward consumes buffered data. With 3,000,000 us buffered, a
                    // 1,000,000 us advance leaves 2,000,000, and a 4,000,000 us advance is clamped
                    // to 0.
                    val totalBufferedDurationUs = Math.max(0L, newPlaybackInfo.totalBufferedDurationUs - (newPositionUs - startPositionUs))
                    val previousBufferedPositionUs = newPlaybackInfo.bufferedPositionUs
                    // The buffered position is recomputed only when loading and playing are the
                    // same period; otherwise the previous buffered position is kept.
                    val bufferedPositionUs = if (newPlaybackInfo.loadingPeriodId == newPlaybackInfo.periodId) {
                        newPositionUs + totalBufferedDurationUs
                    } else {
                        previousBufferedPositionUs
                    }
                    newPlaybackInfo = newPlaybackInfo.copy(newPeriodId, newPositionUs, newPositionUs, newPositionUs, totalBufferedDurationUs, newPlaybackInfo.trackGroups, newPlaybackInfo.trackSelections, newPlaybackInfo.staticMetadata)
                    newPlaybackInfo.bufferedPositionUs = bufferedPositionUs
                }
            } else {
                Assertions.check(!newPeriodId.isAd())
                // Tracks, selections and metadata are dropped only when the period changed,
                // because a backward seek in the same period keeps them.
                val trackGroups = if (periodChanged) TrackGroupArray.EMPTY else newPlaybackInfo.trackGroups
                val trackSelections = if (periodChanged) player.emptyTracks else newPlaybackInfo.trackSelections
                val staticMetadata = if (periodChanged) emptyList<Metadata>() else newPlaybackInfo.staticMetadata
                newPlaybackInfo = newPlaybackInfo.copy(newPeriodId, newPositionUs, newPositionUs, newPositionUs, 0L, trackGroups, trackSelections, staticMetadata).withLoadingPeriod(newPeriodId)
                newPlaybackInfo.bufferedPositionUs = newPositionUs
            }
        }
        val playbackState = newPlaybackInfo.playbackState
        // The state stays as it is when it is idle or the first window index is -1. Otherwise it
        // becomes ENDED for an empty or out-of-range timeline, else BUFFERING; for one item with
        // window 0 of 1, that is BUFFERING.
        val finalState = if (firstWindowIndex == -1 || playbackState == Player.STATE_IDLE) playbackState else {
            if (newTimeline.isEmpty || firstWindowIndex >= newTimeline.windowCount) {
                Player.STATE_ENDED
            } else {
                Player.STATE_BUFFERING
            }
        }
        newPlaybackInfo = newPlaybackInfo.withState(finalState)
        val unsetPositionUs = Util.msToUs(C.TIME_UNSET)
        // The playlist change goes to the internal player's handler as a message, so it is applied
        // there later. notifyUpdate, below, updates the application-thread state and listeners
        // right away.
        player.internalPlayer.handler.obtainMessage(
            17,
            TimelineChangeTask(mediaSourceHolders, player.shuffleOrder, firstWindowIndex, unsetPositionUs)
        ).sendToTarget()
        // A discontinuity is reported only when the playing period uid changed and the previous
        // timeline was not empty. For example, nothing is reported when the player had no prior
        // timeline.
        player.notifyUpdate(
            newPlaybackInfo,
            Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED,
            Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST,
            player.playbackInfo.periodId.periodUid != newPlaybackInfo.periodId.periodUid &&
                !player.playbackInfo.timeline.isEmpty,
            Player.DISCONTINUITY_REASON_REMOVE,
            player.getCurrentPositionUs(newPlaybackInfo)
        )
        player.verifyApplicationThread()
        // Loop the playlist
        if (player.repeatMode != Player.REPEAT_MODE_ALL) {
            player.repeatMode = Player.REPEAT_MODE_ALL
            val handler = player.internalPlayer.handler
            val pendingMessage = PlayerHandler.newMessage()
            pendingMessage.message = handler.androidHandler.obtainMessage(11, Player.REPEAT_MODE_ALL, 0)
            pendingMessage.sendToTarget()
            val event = RepeatModeEvent(Player.REPEAT_MODE_ALL)
            player.listenerSet.sendEvent(Player.EVENT_REPEAT_MODE_CHANGED, event)
            player.updateAvailableCommands()
            player.listenerSet.flush()
        }
        player.verifyApplicationThread()
        player.verifyApplicationThread()
        // Play is requested with playWhenReady true, but the audio focus manager decides the
        // actual command. If focus does not grant play, the change is attributed to audio focus
        // loss instead of a user request.
        val playerCommand = player.audioFocusManager.getPlayWhenReady(player.playbackInfo.playbackState, true)
        val reason = if (playerCommand == AudioFocusManager.PLAY_WHEN_READY) {
            Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST
        } else {
            Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS
        }
        player.setPlayWhenReady(playerCommand, reason, true)
        player.play()
        // The reveal starts without waiting for the first rendered frame; its timing rests only on
        // the delays inside revealContent.
        scope.launch {
            revealContent()
        }
    }

    private fun showError(imageRes: Int, messageRes: Int) {
        val drawable = AppCompatResources.getDrawable(context, imageRes)!!
        // The error image is tinted with the theme's primaryColorThin color before it is shown
        // alongside the message text.
        val color = ThemeAttrs.resolveColor(context, R.attr.primaryColorThin, null, 6)
        ViewTintUtils.setTint(drawable, color)
        errorImageView.setImageDrawable(drawable)
        errorTextView.setText(messageRes)
        noInternetGroup.visibility = View.VISIBLE
    }

    /**
     * A RoundedOutlineProvider on the container marks the reveal as done, so later calls return at
     * once without feedback or animation. Calling clipVideoOutline puts ClipOutline back and
     * allows the reveal to run again.
     */
    suspend fun revealContent() {
        if (videoContainer.outlineProvider is RoundedOutlineProvider) {
            return
        }
        (feedbackProvider as DefaultFeedbackProvider).feedback(HapticFeedbackConstants.KEYBOARD_TAP, FeedbackType.REVEAL).perform(itemView)
        // The haptic tap comes first, and the spinner is hidden 270 ms later, just before the
        // reveal animation starts.
        delay(270L)
        setLoadingVisible(shouldShow = false)
        // The reveal is centred on the view's middle, offset by its x and y: a width of 400 with x
        // of 20 gives a centre x of 220.
        val animator = RevealAnimator.create(
            itemView,
            (itemView.width / 2.0f + itemView.x).toInt(),
            (itemView.height / 2.0f + itemView.y).toInt()
        )
        animator.interpolator = EaseInterpolator.default
        animator.duration = 500L
        animator.start()
        delay(10L)
        // The rounded outline and the overlays are applied 10 ms after the animation starts.
        // Installing the outline also marks the reveal as done for the guard above.
        videoContainer.outlineProvider = RoundedOutlineProvider(
            itemView.resources.getDimension(R.dimen.corner_radius_default)
        )
        centeredImageView?.visibility = View.VISIBLE
        bottomRightImageView?.visibility = View.VISIBLE
    }

    fun setLoadingVisible(shouldShow: Boolean) {
        // GONE takes the spinner out of the layout, and cancelAnimation stops the animation from
        // running while it is hidden.
        loadingAnimation.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (shouldShow) {
            loadingAnimation.playAnimation()
        } else {
            loadingAnimation.cancelAnimation()
        }
    }

    /**
     * Puts the view back into its pre-reveal state: the video is clipped by ClipOutline, overlays
     * are invisible but keep their layout space, and revealContent may run again.
     */
    fun clipVideoOutline() {
        videoContainer.outlineProvider = ClipOutline()
        videoContainer.clipToOutline = true
        centeredImageView?.visibility = View.INVISIBLE
        bottomRightImageView?.visibility = View.INVISIBLE
    }
}
