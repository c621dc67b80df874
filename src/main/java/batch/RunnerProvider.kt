/*
 * Lets BatchRunner.run execute a list of blocks that take a scope receiver; an item of another
 * type fails only when its turn comes.
 */
package batch

import kotlinx.coroutines.CoroutineScope

object RunnerProvider {
    /** The shared runner: each item is a block, run in the batch's scope. */
    @Suppress("UNCHECKED_CAST")
    val runner: suspend (Any?, CoroutineScope) -> Unit = { item, scope ->
        (item as suspend CoroutineScope.() -> Unit).invoke(scope)
    }
}
