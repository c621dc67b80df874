/*
 * Launch helper for Java: a null context falls back to EmptyCoroutineContext, and the coroutine
 * always starts with CoroutineStart.DEFAULT.
 */
package app.batch;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Coroutines {
    private Coroutines() {
    }

    // scope.launch(context) { block }; the trailing int is a Kotlin default-argument mask.
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        // With EmptyCoroutineContext the coroutine uses the scope's dispatcher and becomes a child
        // of the scope's Job; the returned Job can cancel or join it.
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
