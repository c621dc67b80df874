package app.batch

/** The static metadata of a playback state; a period not yet prepared has none. */
class ItemList private constructor() {
    companion object {
        val EMPTY = ItemList()
    }
}
