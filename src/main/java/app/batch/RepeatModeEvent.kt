/*
 * A function object that passes one stored repeat mode to each listener it is invoked with.
 */
package app.batch

import androidx.media3.common.Player

/** The event that tells listeners of a new repeat mode. */
class RepeatModeEvent(private val repeatMode: Int) : (Player.Listener) -> Unit {
    override fun invoke(listener: Player.Listener) = listener.onRepeatModeChanged(repeatMode)
}
