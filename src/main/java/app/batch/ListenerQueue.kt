/*
 * Listeners are called in the order they were added, and queued events are delivered oldest first.
 */
package app.batch

import androidx.media3.common.Player

/** Player listeners; an event (of a Player.EVENT_* kind) waits in the queue until flush. */
class ListenerQueue {
    private val listeners = ArrayList<Player.Listener>()
    private val queued = ArrayList<(Player.Listener) -> Unit>()

    fun add(listener: Player.Listener) {
        listeners.add(listener)
    }

    fun sendEvent(eventFlag: Int, event: (Player.Listener) -> Unit) {
        queued.add(event)
    }

    /** Each queued event is taken off the queue before it is delivered, so it reaches a listener once. */
    fun flush() {
        while (queued.isNotEmpty()) {
            val event = queued.removeAt(0)
            // An event queued during delivery is handled in the same flush because the loop checks
            // the queue again; adding a listener from inside an event makes forEach throw
            // ConcurrentModificationException.
            listeners.forEach(event)
        }
    }
}
