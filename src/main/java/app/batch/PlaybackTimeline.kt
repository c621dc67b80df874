/*
 * Every window holds exactly one period, so a window index and its period index are the same
 * number. Queries fill the Window and Timeline.Period objects the caller passes in and return
 * them, so callers can reuse those instances. The window list is copied at construction, so later
 * changes to the caller's list are not seen.
 */
package app.batch

import android.util.Pair
import androidx.media3.common.C
import androidx.media3.common.Timeline

/** A playlist snapshot: one window per entry, each holding one period that starts the window. */
class PlaybackTimeline(windows: List<WindowInfo>, private val shuffleOrder: ShuffleOrder) {
    class Window {
        var firstPeriodIndex = 0
        var defaultPosition = 0L
    }

    private val windows = windows.toList()

    val isEmpty: Boolean
        get() = windows.isEmpty()

    val windowCount: Int
        get() = windows.size

    /**
     * In shuffle mode the first window is the first entry of the shuffle order, not index 0. An
     * empty timeline gives C.INDEX_UNSET.
     */
    fun getFirstWindowIndex(shuffleModeEnabled: Boolean): Int = when {
        isEmpty -> C.INDEX_UNSET
        shuffleModeEnabled -> shuffleOrder.indices[0]
        else -> 0
    }

    fun getWindow(index: Int, window: Window, defaultPositionProjectionUs: Long): Window {
        window.firstPeriodIndex = index
        window.defaultPosition = 0L
        return window
    }

    /** The period uid and period position of a window position; [C.TIME_UNSET] means the default. */
    fun getPeriodPosition(window: Window, period: Timeline.Period, windowIndex: Int, windowPositionUs: Long): Pair<Any, Long> {
        // The period starts at position 0 in its window, so the result equals the window position.
        // For example, TIME_UNSET for window 2 gives (uid of window 2, 0).
        getWindow(windowIndex, window, 0L)
        val positionUs = if (windowPositionUs == C.TIME_UNSET) window.defaultPosition else windowPositionUs
        getPeriod(window.firstPeriodIndex, period, true)
        return Pair(period.uid!!, positionUs - period.positionInWindowUs)
    }

    /**
     * Returns -1 when no window's source timeline has this uid, so getPeriodByUid needs a uid that
     * is present.
     */
    fun getIndexOfPeriod(uid: Any?): Int = windows.indexOfFirst { it.timeline.periodUid == uid }

    fun getPeriod(index: Int, period: Timeline.Period, setIds: Boolean): Timeline.Period {
        val uid = if (setIds) windows[index].timeline.periodUid else null
        return period.set(uid, uid, index, C.TIME_UNSET, 0L)
    }

    fun getPeriodByUid(uid: Any?, period: Timeline.Period): Timeline.Period = getPeriod(getIndexOfPeriod(uid), period, true)
}
