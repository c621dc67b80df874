/*
 * Builds circular reveal animators whose final radius covers the whole view.
 */
package app.batch

import android.animation.Animator
import android.view.View
import android.view.ViewAnimationUtils
import kotlin.math.hypot
import kotlin.math.max

object RevealAnimator {
    /** A circular reveal of [view] from a centre given in its parent's coordinates to its farthest corner. */
    fun create(view: View, centerX: Int, centerY: Int): Animator {
        // Converts the centre to view-local coordinates. A view at x=100, y=50, sized 200x100,
        // with centre (150, 60) gives (50, 10). The radius is then hypot(150, 90), about 175.
        val x = centerX - view.x.toInt()
        val y = centerY - view.y.toInt()
        val radius = hypot(max(x, view.width - x).toFloat(), max(y, view.height - y).toFloat())
        return ViewAnimationUtils.createCircularReveal(view, x, y, 0f, radius)
    }
}
