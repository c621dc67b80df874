package app.batch

object ItemLists {
    fun of(item: Any): List<Any> = listOf(item)
}
