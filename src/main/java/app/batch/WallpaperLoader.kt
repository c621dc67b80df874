/*
 * Lists wallpaper items and loads a drawable for each one, or null.
 */
package app.batch

import android.graphics.drawable.Drawable

interface WallpaperLoader {
    fun loadItems(): List<WallpaperItem>

    fun load(item: WallpaperItem, repository: WallpaperRepository): Drawable?
}
