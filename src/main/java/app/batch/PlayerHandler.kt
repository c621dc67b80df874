/*
 * Wraps Android Message objects in PendingMessage holders; each holder sends its message once.
 */
package app.batch

import android.os.Handler
import android.os.Message

/** The internal player's message handler. */
class PlayerHandler(val androidHandler: Handler) {
    class PendingMessage {
        var message: Message? = null

        /**
         * The message is cleared after sending, so a second call finds null and the !! throws.
         */
        fun sendToTarget() {
            message!!.sendToTarget()
            message = null
        }
    }

    fun obtainMessage(what: Int, obj: Any?): PendingMessage {
        val pending = newMessage()
        pending.message = androidHandler.obtainMessage(what, obj)
        return pending
    }

    companion object {
        fun newMessage() = PendingMessage()
    }
}
