/*
 * Loads the wallpaper items once on the IO dispatcher, then loops over them indefinitely. Each
 * item is decoded on the Default dispatcher while a fixed pause runs. The image and caption then
 * fade in together, hold, and fade out before the next item is shown.
 */
package app.batch

import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Looping slideshow that fades each wallpaper in before fading out.
 */
class WallpaperCrossfadeLoop(
    private val captionView: TextView,
    private val imageView: ImageView,
    private val loader: WallpaperLoader,
    private val repository: WallpaperRepository,
) {

    suspend fun run(scope: CoroutineScope) {
        val items = withContext(Dispatchers.IO) { loader.loadItems() }
        // An empty list returns at once, which also keeps index % items.size from dividing by
        // zero.
        if (items.isEmpty()) return

        var index = 0
        while (true) {
            // The modulo wraps the index back to the start; with 3 items, index 3 picks item 0.
            val item = items[index % items.size]
            val pending = scope.async(Dispatchers.Default) {
                loader.load(item, repository)
            }
            // The decode runs during this 600 ms pause, so await only waits for whatever time the
            // decode needs beyond it.
            delay(600L)

            val drawable = pending.await()
            captionView.text = item.caption
            imageView.setImageDrawable(drawable)
            imageView.animate().alpha(1f)
                .setInterpolator(EaseInterpolator.FAST_OUT_SLOW_IN)
                .setDuration(300L)
            captionView.animate().alpha(1f)
                .setInterpolator(EaseInterpolator.FAST_OUT_SLOW_IN)
                .setDuration(300L)
            index++
            delay(1200L)

            imageView.animate().alpha(0f)
                .setInterpolator(EaseInterpolator.LINEAR_OUT)
                .setDuration(250L)
            val fadeOut = captionView.animate().alpha(0f)
                .setInterpolator(EaseInterpolator.LINEAR_OUT)
                .setDuration(250L)
            // Only the caption's fade-out is awaited. The image uses the same 250 ms duration, so
            // both are transparent before the next drawable is set.
            Assertions.awaitAnimation(fadeOut)
        }
    }
}
