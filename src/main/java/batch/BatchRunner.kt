/*
 * Feeds list items, in order and one at a time, to a suspending runner that shares one coroutine
 * scope.
 */
package batch

import kotlinx.coroutines.CoroutineScope

object BatchRunner {
    /** Hands each item, in order, to [runner] within [scope]. */
    suspend fun run(runner: suspend (Any?, CoroutineScope) -> Unit, items: List<Any?>, scope: CoroutineScope) {
        for (item in items) runner(item, scope)
    }
}
