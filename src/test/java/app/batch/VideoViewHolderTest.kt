/*
 * Robolectric tests that inflate video_item and build a VideoViewHolder around it, then read the
 * changed views and the player back. They check the looping player set up at construction, how the
 * surface view's size reaches the player, the reveal timing on the main looper, and the loading
 * toggle. Two further tests cover the ShuffleOrder and PlaybackTimeline helpers. The Reveal shadow
 * records what the holder asks of ViewAnimationUtils, so the reveal test can check it.
 */
package app.batch

import android.animation.*
import android.graphics.*
import android.graphics.drawable.LayerDrawable
import android.os.Looper.getMainLooper
import android.util.Pair
import android.view.*
import android.view.View.*
import android.widget.ImageView
import androidx.media3.common.*
import androidx.media3.datasource.DefaultHttpDataSource
import bitpit.launcher.R
import java.time.Duration
import java.util.Random
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class VideoViewHolderTest {
    /**
     * MainScope dispatches on the main looper, so coroutines launched here only advance when a
     * test calls idle.
     */
    private val host = object : CoroutineHost, CoroutineScope by MainScope() {}
    /**
     * JUnit makes a new instance for each test, so every test starts from a freshly inflated item
     * with no parent.
     */
    private val item = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.video_item, null)
    private val media = MediaItem.fromUri("https://example.com/v.mpd")

    private fun v(id: Int): View = item.findViewById(id)
    private fun image(id: Int) = (v(id) as ImageView).drawable
    private fun loading() = v(R.id.animation_view).visibility
    /**
     * Asserts that both the centred and bottom-right overlay image views have the given
     * visibility.
     */
    private fun overlays(shown: Int) = listOf(R.id.centered_image_view, R.id.bottom_right_image_view).forEach { assertEquals(shown, v(it).visibility) }
    /**
     * Moves the paused main looper's clock forward by ms and runs every task that falls due.
     */
    private fun idle(ms: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun output(p: ExoPlayerImpl) = listOf(p.videoSurface, p.videoWidth, p.videoHeight)
    /**
     * The defaults give a centred play icon and a bottom icon; noSurfaceViewOrOverlaysSetsNothing
     * turns both off.
     */
    private fun holder(centred: Boolean = true, bottom: Int? = R.drawable.ic_ip_act_user_circled) = VideoViewHolder(
        item, host, media, centred, bottom, PlayerOptions(DefaultHttpDataSource.Factory()), object : PlayerHost {}, DefaultFeedbackProvider()
    )

    @Implements(ViewAnimationUtils::class)
    class Reveal {
        companion object {
            var made = listOf<Any>()

            @JvmStatic
            @Implementation
            fun createCircularReveal(view: View, x: Int, y: Int, from: Float, to: Float): Animator =
                ValueAnimator.ofFloat(from, to).also { made = listOf(it, x, y) }
        }
    }

    @Test
    fun constructionSetsUpLoopingPlayer() {
        val p = holder().player
        val i = p.playbackInfo
        val id = PeriodId(p.playlist.single().timeline.periodUid)
        // A single playlist entry gives a shuffle order holding only index 0.
        assertArrayEquals(intArrayOf(0), p.shuffleOrder.indices)
        val expected = listOf(1, id, id, 0L, Player.REPEAT_MODE_ALL, Player.STATE_BUFFERING)
        assertEquals(expected, listOf(i.timeline.windowCount, i.periodId, i.loadingPeriodId, i.contentPositionUs, p.repeatMode, i.playbackState))
        val handler = p.internalPlayer.handler.androidHandler
        assertTrue(p.playWhenReady && handler.hasMessages(17) && handler.hasMessages(11))
        val container = v(R.id.video_container)
        // The container's rounded clip is set at construction, before any reveal.
        assertTrue(container.outlineProvider is ClipOutline && container.clipToOutline)
        assertEquals(VISIBLE, loading())
        overlays(INVISIBLE)
        val icon = (image(R.id.centered_image_view) as LayerDrawable).getDrawable(1)
        assertEquals(R.drawable.play_circled_bold, shadowOf(icon).createdFromResId)
        assertEquals(R.drawable.ic_ip_act_user_circled, shadowOf(image(R.id.bottom_right_image_view)).createdFromResId)
    }

    @Test
    fun surfaceReachesPlayerWithItsSize() {
        val view = v(R.id.surface_view) as SurfaceView
        val p = holder().player
        val fake = shadowOf(view).fakeSurfaceHolder
        assertTrue(p.hasSurface && p.surfaceHolder === view.holder && p.surfaceCallback in fake.callbacks)
        assertEquals(listOf(null, 0, 0), output(p))
        // The reported 320 by 180 reaches the player, while the surface stays null.
        fake.emitSurfaceChanged(0, 320, 180)
        assertEquals(listOf(null, 320, 180), output(p))
    }

    @Test
    fun noSurfaceViewOrOverlaysSetsNothing() {
        (v(R.id.video_container) as ViewGroup).removeAllViews()
        val p = holder(false, null).player
        assertFalse(p.hasSurface)
        assertEquals(listOf(null, 0, 0), output(p))
        assertNull(image(R.id.centered_image_view))
        overlays(VISIBLE)
    }

    @Test
    @Config(shadows = [Reveal::class])
    fun revealRunsOnceUntilReArmed() {
        // With frames paused, animation callbacks run only as idle moves the looper clock.
        ShadowChoreographer.setPaused(true)
        val h = holder()
        // A 400 by 200 layout puts the reveal centre at (200, 100): (420 - 20) / 2 and (210 - 10)
        // / 2.
        item.layout(20, 10, 420, 210)
        // At 269 ms the haptic feedback has fired but the loading view still shows; one more
        // millisecond hides it.
        idle(269)
        assertEquals(listOf(3, VISIBLE), listOf(shadowOf(item).lastHapticFeedbackPerformed(), loading()))
        idle(1)
        assertEquals(GONE, loading())
        val a = Reveal.made[0] as Animator
        assertTrue(a.isStarted && a.duration == 500L && a.interpolator === EaseInterpolator.default)
        assertEquals(listOf(200, 100), Reveal.made.drop(1))
        overlays(INVISIBLE)
        idle(10)
        // Laying out the container gives its outline bounds, so the provider can report the corner
        // radius.
        val c = v(R.id.video_container).apply { layout(0, 0, 40, 40) }
        val outline = Outline().also { c.outlineProvider.getOutline(c, it) }
        assertEquals(item.resources.getDimension(R.dimen.corner_radius_default), outline.radius)
        overlays(VISIBLE)
        // With loading shown again, a second reveal does nothing: after 300 ms the loading view is
        // still visible.
        h.setLoadingVisible(true)
        host.launch { h.revealContent() }
        idle(300)
        assertEquals(VISIBLE, loading())
        // clipVideoOutline re-arms the reveal, which then hides the loading view within 270 ms as
        // the first one did.
        h.clipVideoOutline()
        host.launch { h.revealContent() }
        idle(270)
        assertEquals(GONE, loading())
    }

    @Test
    fun setLoadingVisibleShowsOrHidesAnimation() {
        val h = holder()
        h.setLoadingVisible(false)
        assertEquals(GONE, loading())
        h.setLoadingVisible(true)
        assertEquals(VISIBLE, loading())
    }

    @Test
    fun cloneAndInsertAddsIndicesAndShiftsOld() {
        // The result keeps the old 0 and 1 and adds 2 and 3, with 3 before 2.
        val order = ShuffleOrder(intArrayOf(1, 0), Random()).cloneAndInsert(2).indices
        assertEquals(listOf(3, 2), order.filter { it > 1 })
        assertEquals(setOf(0, 1), order.filter { it < 2 }.toSet())
    }

    @Test
    fun timelineMapsPositions() {
        val source = holder().player.playlist[0].mediaSource
        val uid = List(2) { SourceTimeline() }
        val t = PlaybackTimeline(uid.map { WindowInfo(source, it) }, ShuffleOrder(intArrayOf(1, 0), Random()))
        // Scratch Window and Period objects, reused by both lookups.
        val (w, p) = PlaybackTimeline.Window() to Timeline.Period()
        // TIME_UNSET resolves to position 0 of window 1's period; an explicit 5 passes through
        // unchanged.
        assertEquals(Pair(uid[1].periodUid, 0L), t.getPeriodPosition(w, p, 1, C.TIME_UNSET))
        assertEquals(Pair(uid[0].periodUid, 5L), t.getPeriodPosition(w, p, 0, 5L))
    }
}
