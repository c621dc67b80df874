package app.batch

import androidx.media3.common.C

object TimeUtil {
    fun toUs(timeMs: Long): Long = if (timeMs == C.TIME_UNSET) timeMs else timeMs * 1000

    fun toMs(timeUs: Long): Long = if (timeUs == C.TIME_UNSET) timeUs else timeUs / 1000
}
