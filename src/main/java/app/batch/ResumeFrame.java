/*
 * Keeps the state of a suspended SuspendingAction call and re-enters its perform method on resume,
 * wrapping a finished value in a ValueBox.
 */
package app.batch;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResumeFrame extends ContinuationBase {

    public final SuspendingAction owner;
    public Object result;
    public int label;
    public Frame nextFrame;

    public ResumeFrame(SuspendingAction owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object continueWith(Object result) {
        this.result = result;
        // Sign bit marks the call as resumed rather than freshly started.
        this.label |= Integer.MIN_VALUE;
        Object out = owner.perform(this);
        // The suspension marker is returned unwrapped so the caller also suspends.
        if (out == CoroutineSingletons.COROUTINE_SUSPENDED) return out;
        return new ValueBox(out);
    }
}
