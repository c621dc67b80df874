/*
 * An abstract continuation: continueWith passes the result straight to invokeSuspend.
 */
package app.batch;

public abstract class SuspendingBlock extends ContinuationBase {
    public final int arity;

    public SuspendingBlock(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    public abstract Object invokeSuspend(Object result);

    /**
     * The base version always throws UnsupportedOperationException, so subclasses that support
     * creation must override it.
     */
    public Continuation create(Object value, Continuation completion) {
        throw new UnsupportedOperationException("create(Object, Continuation) is not overridden");
    }

    @Override
    public Object continueWith(Object result) {
        return invokeSuspend(result);
    }
}
