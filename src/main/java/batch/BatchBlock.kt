package batch

import kotlinx.coroutines.CoroutineScope

/** Builds a block that hands [items] and the current scope to the shared batch runner. */
fun batchBlock(items: List<Any?>): suspend CoroutineScope.() -> Unit = {
    BatchRunner.run(RunnerProvider.runner, items, this)
}
