/*
 * Outline provider that gives a plain rectangle with no corner radius, sized to the view's width
 * and height at the moment the outline is requested.
 */
package app.batch

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips to the view's bounds. */
class ClipOutline : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRect(0, 0, view.width, view.height)
    }
}
