package app.batch

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources

object DrawableResolver {
    fun resolve(context: Context, resId: Int): Drawable? = AppCompatResources.getDrawable(context, resId)
}
