/*
 * The block finds its own Job in the context it runs in and compares it with each child of
 * videoHolder.scope's job; it never suspends and returns Unit straight away.
 */
package app.batch;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Releases the video work: cancels the other coroutines of the holder's scope, which stays usable. */
public final class CoroutineBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final VideoHolder videoHolder;

    // The completion of the compiled block is not used.
    public CoroutineBlock(VideoHolder videoHolder, Continuation<?> completion) {
        this.videoHolder = videoHolder;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // getJob throws IllegalStateException when a context has no Job, so videoHolder.scope must
        // carry one.
        Job self = JobKt.getJob(scope.getCoroutineContext());
        Iterator<Job> children = JobKt.getJob(this.videoHolder.scope.getCoroutineContext()).getChildren().iterator();
        while (children.hasNext()) {
            Job child = children.next();
            // The comparison stops the block from cancelling itself when it was launched in
            // videoHolder.scope; cancel(null) uses the default CancellationException.
            if (child != self) {
                // cancel returns at once and the children are not joined, so they may still be
                // finishing when invoke returns.
                child.cancel(null);
            }
        }
        return Unit.INSTANCE;
    }
}
