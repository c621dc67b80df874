/*
 * An immutable shuffle order of playlist indices that carries its own random source.
 */
package app.batch

import java.util.Random

class ShuffleOrder(val indices: IntArray, val random: Random) {
    /** Puts indices 0 until [count] at random places; the old indices move up by [count]. */
    fun cloneAndInsert(count: Int): ShuffleOrder {
        val order = ArrayList<Int>(indices.size + count)
        // For example, indices [1, 0] with count 2 become [3, 2], and then 0 and 1 go in at random
        // slots. The new Random is seeded from this one.
        indices.mapTo(order) { it + count }
        for (index in 0 until count) {
            order.add(random.nextInt(order.size + 1), index)
        }
        return ShuffleOrder(order.toIntArray(), Random(random.nextLong()))
    }
}
