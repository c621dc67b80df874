package app.batch

/** Stand-in for the playback thread: streaming and decoding do not run here, its messages only queue. */
class InternalPlayer(val handler: PlayerHandler)
