package app.batch

class WindowInfo(val mediaSource: MediaSource, val timeline: SourceTimeline)
