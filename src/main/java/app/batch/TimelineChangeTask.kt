/*
 * Bundles media source holders, a shuffle order, a window index and a position in microseconds.
 */
package app.batch

class TimelineChangeTask(
    val holders: List<MediaSourceHolder>,
    val shuffleOrder: ShuffleOrder,
    val windowIndex: Int,
    val positionUs: Long
)
