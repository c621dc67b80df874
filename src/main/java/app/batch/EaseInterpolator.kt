/*
 * Cubic-bezier timing curves built once and shared; LINEAR_OUT starts at full speed and eases into
 * its end, and default is the FAST_OUT_SLOW_IN instance itself.
 */
package app.batch

import android.animation.TimeInterpolator
import android.view.animation.PathInterpolator

object EaseInterpolator {
    @JvmField
    val FAST_OUT_SLOW_IN: TimeInterpolator = PathInterpolator(0.4f, 0f, 0.2f, 1f)

    @JvmField
    val LINEAR_OUT: TimeInterpolator = PathInterpolator(0f, 0f, 0.2f, 1f)

    @JvmField
    val default: TimeInterpolator = FAST_OUT_SLOW_IN
}
