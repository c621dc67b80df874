package app.batch

/** The track groups of a playback state; a period not yet prepared has none. */
enum class ActionState {
    NONE
}
