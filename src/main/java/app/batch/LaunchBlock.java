/*
 * The job is captured at construction, so a later change to launchState.job does not change which
 * job this block stops.
 */
package app.batch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Cancels and joins the job the launch state held when the block was made. */
public final class LaunchBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final Job job;

    // The captured value and the completion of the compiled block are not used.
    public LaunchBlock(LaunchState launchState, Object captured, Continuation<?> completion) {
        this.job = launchState.job;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // With no job held there is nothing to stop, so the block completes at once.
        if (this.job == null) {
            return Unit.INSTANCE;
        }
        // cancelAndJoin may suspend until the job finishes, and cancelling this block ends the
        // wait with a CancellationException.
        return JobKt.cancelAndJoin(this.job, continuation);
    }
}
