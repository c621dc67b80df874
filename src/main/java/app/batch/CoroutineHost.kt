package app.batch

import kotlinx.coroutines.CoroutineScope

/** A lifecycle scope whose coroutines run on the main thread. */
interface CoroutineHost : CoroutineScope
