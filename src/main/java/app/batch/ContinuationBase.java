/*
 * Abstract Continuation that keeps another Continuation as its completion; subclasses define
 * continueWith.
 */
package app.batch;

public abstract class ContinuationBase implements Continuation {
    public final Continuation completion;

    public ContinuationBase(Continuation completion) {
        this.completion = completion;
    }

    @Override
    public abstract Object continueWith(Object result);
}
