/*
 * A value class for a wallpaper: an optional caption and an image key.
 */
package app.batch

data class WallpaperItem(val caption: CharSequence?, val imageKey: String)
