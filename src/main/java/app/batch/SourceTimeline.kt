package app.batch

/** The timeline of a source not yet prepared: one window holding one period, known by its uid. */
class SourceTimeline {
    /**
     * Each instance makes its own Any() uid, which equals only itself.
     */
    val periodUid = Any()
}
