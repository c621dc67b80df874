/*
 * Robolectric tests for several small jobs: the app-categorization permission preference, a
 * categorization loader bound to its scope, a resume frame, a continuation that finishes or
 * recreates an activity, a loader that waits for an activity to resume, a looping crossfade
 * between wallpaper items, and batchBlock. The timing-sensitive tests drive the main looper by
 * hand: idle advances the clock one millisecond at a time, and waitFor polls while background work
 * finishes.
 */
package app.batch

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import batch.batchBlock
import bitpit.launcher.settings.SettingsActivity
import bitpit.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@RunWith(RobolectricTestRunner::class)
class SmallJobsTest {
    /**
     * One preferences file shared by the preference tests and read back directly to confirm the
     * writes.
     */
    private val prefs = getApplication().getSharedPreferences("t", 0)

    @Test fun permissionIsStored() {
        val acp = AppCategoryPrefs(prefs, AppScopeImpl())
        for (on in listOf(true, false)) {
            acp.setAppCategorizationPermission(on)
            // Defaulting to !on means the assertion passes only if the value was really written.
            assertEquals(on, prefs.getBoolean("bitpit.launcher.key.PERMISSION_APP_CATEGORIZATION", !on))
        }
    }

    @Test fun categorizationRunsThroughTheAppScope() = runBlocking<Unit> {
        val acp = AppCategoryPrefs(prefs, AppScopeImpl())
        // With AppScopeImpl, the call with the identity block returns acp itself.
        assertSame(acp, acp.loadAppCategorization { it })
        val other = AppCategoryPrefs(prefs, object : AppScope {})
        // A plain AppScope makes the call fail with ClassCastException, so loadAppCategorization
        // depends on the AppScopeImpl type.
        assertThrows(ClassCastException::class.java) { runBlocking { other.loadAppCategorization { it } } }
    }

    @Test fun resumeFrameBoxesOrPassesTheMarker() {
        val frame = ResumeFrame({ it.label }, null)
        // While the block runs, the frame's label reads Int.MIN_VALUE, and a result other than the
        // marker comes back wrapped in a ValueBox.
        assertEquals(Int.MIN_VALUE, (frame.continueWith("r") as ValueBox).value)
        assertEquals("r", frame.result)
        val marker = COROUTINE_SUSPENDED
        // The suspension marker is passed through as it is, without a box.
        assertSame(marker, ResumeFrame({ marker }, null).continueWith(null))
    }

    @Test fun settingsDismissFinishesOrReloads() {
        val settings = buildActivity(SettingsActivity::class.java).setup().get()
        // For a SettingsActivity, true makes the continuation return Unit and finish the activity.
        assertSame(Unit, SettingsDismissContinuation(true, null).invoke(settings, null))
        assertTrue(settings.isFinishing)
        val other = buildActivity(BaseActivity::class.java).setup()
        val first = other.get()
        SettingsDismissContinuation(true, null).invoke(first, null)
        // For any other BaseActivity, true leaves the same instance in place.
        assertSame(first, other.get())
        SettingsDismissContinuation(false, null).invoke(first, null)
        shadowOf(Looper.getMainLooper()).idle()
        // false recreates the activity once the main looper runs, so the controller now holds a
        // new instance.
        assertNotSame(first, other.get())
        assertThrows(IllegalStateException::class.java) {
            // Resuming with a Throwable instead of a value throws an IllegalStateException.
            SettingsDismissContinuation(false, null).continueWith(IllegalStateException())
        }
    }

    @Test fun loaderWaitsForTheActivityToResume() {
        val controller = buildActivity(WallpaperCollectionActivity::class.java).setup()
        val activity = controller.get()
        // Unconfined runs start() at once on this thread, so by the next line it is already
        // suspended, waiting for a resume.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val waiting = scope.launch { WallpaperCollectionLoader(activity).start() }
        assertFalse(waiting.isCompleted)
        // A pause and resume fires pendingResume, which completes start(), and onResume clears the
        // callback.
        controller.pause().resume()
        assertTrue(waiting.isCompleted)
        assertNull(activity.pendingResume)
        // Cancelling a waiting start also clears pendingResume, so a later resume calls nothing
        // stale.
        scope.launch { WallpaperCollectionLoader(activity).start() }.cancel()
        assertNull(activity.pendingResume)
    }

    @Test fun crossfadeShowsEachItemInTurn() {
        val host = buildActivity(WallpaperCollectionActivity::class.java).setup().get()
        val caption = TextView(host)
        val image = ImageView(host)
        // Both views start transparent, so the fades can be read from their alpha values.
        host.setContentView(LinearLayout(host).apply { addView(caption); addView(image) })
        caption.alpha = 0f
        image.alpha = 0f
        ShadowChoreographer.setPaused(true) // frames follow the clock only
        val red = ColorDrawable(1)
        val blue = ColorDrawable(2)
        val calls = mutableListOf<Boolean>() // per loader call: ran on the main thread
        // Loader calls arrive on other threads, so the list is only touched under its lock.
        fun called(): Boolean = synchronized(calls) { calls.add(Looper.myLooper() == Looper.getMainLooper()) }
        fun calls(n: Int) = synchronized(calls) { calls.size == n }
        fun loop(vararg items: WallpaperItem) = WallpaperCrossfadeLoop(caption, image, object : WallpaperLoader {
            override fun loadItems() = items.toList().also { called() }
            override fun load(item: WallpaperItem, repository: WallpaperRepository) =
                (if (item.imageKey == "r") red else blue).also { called() }
        }, WallpaperRepository())
        // An empty item list makes run return after the single loadItems call.
        runBlocking { loop().run(this) }
        assertTrue(calls(1))

        // Runs on the main dispatcher, yet the final check requires every loader call to have been
        // made off the main thread.
        val job = CoroutineScope(Dispatchers.Main).launch {
            loop(WallpaperItem("one", "r"), WallpaperItem("two", "b")).run(this)
        }
        waitFor { calls(3) }
        idle(599)
        // After 599 ms of clock nothing is shown yet; the next millisecond reveals the first item.
        assertEquals("", caption.text.toString())
        idle(1)
        waitFor { caption.text.toString() == "one" }
        assertSame(red, image.drawable)
        idle(360) // fade in: 300 ms
        assertEquals(1f, image.alpha, 0f)
        idle(840) // held to 1200 ms
        assertEquals(1f, caption.alpha, 0f)
        idle(360) // fade out: 250 ms
        assertEquals(0f, image.alpha, 0f)
        // The list wraps around, two and then one again, and each later item is preceded by
        // exactly one more loader call and a 600 ms gap.
        for ((n, text, drawable) in listOf(Triple(4, "two", blue), Triple(5, "one", red))) {
            waitFor { calls(n) }
            idle(600)
            waitFor { caption.text.toString() == text }
            assertSame(drawable, image.drawable)
            // 1600 ms outlasts the item's hold to 1200 ms plus the 250 ms fade out.
            idle(1600)
        }
        job.cancel()
        // No loader call in either run happened on the main thread.
        assertEquals(listOf(false), calls.distinct())
    }

    @Test fun batchBlockRunsEveryItemInTheScope() = runBlocking<Unit> {
        val seen = mutableListOf<Pair<Int, CoroutineScope>>()
        fun block(n: Int): suspend CoroutineScope.() -> Unit = { seen += n to this }
        // coroutineScope returns its own scope, so each recorded receiver can be compared with it.
        val scope = coroutineScope { batchBlock(listOf(block(1), block(2)))(this); this }
        // The blocks run in list order, both with that same scope as their receiver.
        assertEquals(listOf(1 to scope, 2 to scope), seen)
    }

    /**
     * Advances the main looper clock one millisecond per step, so every delayed message and frame
     * fires at its own time instead of in one jump.
     */
    private fun idle(ms: Int) = repeat(ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1)) }

    /**
     * Polls up to 1000 times, idling the main looper and sleeping 5 ms between checks so
     * background loads can finish, and fails the test if done never becomes true.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(1000) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        fail("timed out")
    }
}
