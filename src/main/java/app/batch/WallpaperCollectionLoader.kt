package app.batch

import bitpit.launcher.theming.wallpapers.WallpaperCollectionActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the collection activity invokes the callback handed to it.
 */
class WallpaperCollectionLoader(
    private val activity: WallpaperCollectionActivity,
) {

    suspend fun start() {
        suspendCancellableCoroutine<Unit> { continuation ->
            activity.pendingResume = { continuation.resume(Unit) }
            // Clearing the callback on cancellation keeps the activity from resuming a
            // continuation nobody awaits.
            continuation.invokeOnCancellation { activity.pendingResume = null }
        }
    }
}
