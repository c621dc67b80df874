/*
 * A snapshot of playback: the timeline, the playing and loading periods, positions, tracks and
 * state. No method changes the snapshot in place. Every change goes through rebuild, which copies
 * all fields and replaces only the named ones, so older snapshots stay as they were. The one
 * mutable field, bufferedPositionUs, is read when rebuild runs and is carried into each copy.
 */
package app.batch

import androidx.media3.common.Metadata
import androidx.media3.common.Tracks
import androidx.media3.exoplayer.source.TrackGroupArray

class PlaybackInfo(
    val timeline: PlaybackTimeline,
    val periodId: PeriodId,
    val loadingPeriodId: PeriodId,
    val contentPositionUs: Long,
    val requestedContentPositionUs: Long,
    val discontinuityPositionUs: Long,
    val totalBufferedDurationUs: Long,
    var bufferedPositionUs: Long,
    val trackGroups: TrackGroupArray,
    val trackSelections: Tracks,
    val staticMetadata: List<Metadata>,
    val playbackState: Int
) {
    /**
     * Only the timeline changes; period ids and positions are kept as they are, even when they
     * came from the old timeline.
     */
    fun copyWithTimeline(timeline: PlaybackTimeline) = rebuild(timeline = timeline)

    /** A new playing position; the loading period, buffered position and state are kept. */
    fun copy(
        periodId: PeriodId,
        positionUs: Long,
        requestedContentPositionUs: Long,
        discontinuityPositionUs: Long,
        totalBufferedDurationUs: Long,
        trackGroups: TrackGroupArray,
        trackSelections: Tracks,
        staticMetadata: List<Metadata>
    ) = rebuild(
        periodId = periodId,
        contentPositionUs = positionUs,
        requestedContentPositionUs = requestedContentPositionUs,
        discontinuityPositionUs = discontinuityPositionUs,
        totalBufferedDurationUs = totalBufferedDurationUs,
        trackGroups = trackGroups,
        trackSelections = trackSelections,
        staticMetadata = staticMetadata
    )

    fun withLoadingPeriod(loadingPeriodId: PeriodId) = rebuild(loadingPeriodId = loadingPeriodId)

    fun withState(playbackState: Int) = rebuild(playbackState = playbackState)

    /**
     * Each parameter defaults to the current value, so named arguments replace just those fields.
     * bufferedPositionUs has no parameter and always carries over its current value. Assigning it
     * later on this object does not reach copies already made.
     */
    private fun rebuild(
        timeline: PlaybackTimeline = this.timeline,
        periodId: PeriodId = this.periodId,
        loadingPeriodId: PeriodId = this.loadingPeriodId,
        contentPositionUs: Long = this.contentPositionUs,
        requestedContentPositionUs: Long = this.requestedContentPositionUs,
        discontinuityPositionUs: Long = this.discontinuityPositionUs,
        totalBufferedDurationUs: Long = this.totalBufferedDurationUs,
        trackGroups: TrackGroupArray = this.trackGroups,
        trackSelections: Tracks = this.trackSelections,
        staticMetadata: List<Metadata> = this.staticMetadata,
        playbackState: Int = this.playbackState
    ) = PlaybackInfo(
        timeline, periodId, loadingPeriodId, contentPositionUs, requestedContentPositionUs, discontinuityPositionUs,
        totalBufferedDurationUs, bufferedPositionUs, trackGroups, trackSelections, staticMetadata, playbackState
    )

    /**
     * The uid is a fresh Any(), which equals only itself, so no other PeriodId built from a
     * different uid equals this one. Its ad indices are -1, so isAd() is false.
     */
    companion object {
        /** The period of an empty timeline. */
        val placeholderPeriodId = PeriodId(Any())
    }
}
