/*
 * Pairs a MediaSource with the SourceTimeline that supplies its period uid.
 */
package app.batch

import androidx.media3.exoplayer.source.MediaSource

class WindowInfo(val mediaSource: MediaSource, val timeline: SourceTimeline)
