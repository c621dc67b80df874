package app.batch

typealias MediaItem = androidx.media3.common.MediaItem
