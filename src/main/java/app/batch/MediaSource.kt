package app.batch

typealias MediaSource = androidx.media3.exoplayer.source.MediaSource
