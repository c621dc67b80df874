/*
 * Pairs a MediaSource with its uid and a new SourceTimeline made for each holder.
 */
package app.batch

import androidx.media3.exoplayer.source.MediaSource

class MediaSourceHolder(val mediaSource: MediaSource, val uid: Any) {
    val timeline = SourceTimeline()
}
