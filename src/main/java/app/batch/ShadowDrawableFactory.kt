/*
 * Builds a two-layer drawable: a tinted, faded copy of the drawable sits under the original.
 */
package app.batch

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

/** Lays a drop shadow, the drawable's shape in the shadow colour, under the drawable. */
object ShadowDrawableFactory {
    fun create(drawable: Drawable, context: Context, shadowAlpha: Float, color: Int): Drawable {
        // The copy is a new instance from the constant state and is mutated, so its tint and alpha
        // do not reach the original. A drawable without a constant state makes the !! throw.
        val shadow = drawable.constantState!!.newDrawable(context.resources).mutate()
        shadow.setTint(color)
        shadow.alpha = (shadowAlpha * 255).toInt()
        // This is 2 dp in pixels, truncated: a density of 2.75 gives 5. An alpha of 0.5 gives 127.
        val offset = (2 * context.resources.displayMetrics.density).toInt()
        val layers = LayerDrawable(arrayOf(shadow, drawable))
        layers.setLayerInset(0, 0, offset, 0, -offset)
        return layers
    }
}
