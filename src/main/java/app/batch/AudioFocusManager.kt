/*
 * Turns the play-when-ready flag into a player command: true gives PLAY_WHEN_READY and false gives
 * DO_NOT_PLAY, which setPlayWhenReady treats as not playing.
 */
package app.batch

/** No audio attributes are set, so audio focus is never requested and play-when-ready passes through. */
class AudioFocusManager {
    fun getPlayWhenReady(playbackState: Int, playWhenReady: Boolean): Int = if (playWhenReady) PLAY_WHEN_READY else DO_NOT_PLAY

    companion object {
        const val PLAY_WHEN_READY = 1
        const val DO_NOT_PLAY = -1
    }
}
