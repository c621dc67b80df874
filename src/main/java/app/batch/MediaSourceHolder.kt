package app.batch

class MediaSourceHolder(val mediaSource: MediaSource, val uid: Any) {
    val timeline = SourceTimeline()
}
