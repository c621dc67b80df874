package app.batch

import androidx.media3.exoplayer.dash.DashMediaSource

class SourceFactory(private val dashFactory: DashMediaSource.Factory) {
    fun createSource(item: MediaItem): MediaSource = dashFactory.createMediaSource(item)
}
