package app.batch

/** Where a [WallpaperLoader] takes the drawables from. */
class WallpaperRepository
