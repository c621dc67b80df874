/*
 * Application-wide coroutine scope on background threads whose supervisor job keeps one failed
 * child from cancelling the rest.
 */
package app.batch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlin.coroutines.CoroutineContext

class AppScopeImpl : AppScope, CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    /** Runs [block] in this scope and returns once it has run. */
    suspend fun call(block: suspend CoroutineScope.() -> Unit) {
        // block runs on Dispatchers.Default as a child of this scope, so cancelling the caller
        // ends the wait but not block, and await rethrows a failure of block.
        async(block = block).await()
    }
}
