/*
 * Turns each MediaItem into a new MediaSource through the shared DASH factory.
 */
package app.batch

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.source.MediaSource

class SourceFactory(private val dashFactory: DashMediaSource.Factory) {
    fun createSource(item: MediaItem): MediaSource = dashFactory.createMediaSource(item)
}
