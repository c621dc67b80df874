/*
 * An abstract base that stores a fixed arity for its subclasses.
 */
package app.batch;

public abstract class TaskBase {
    public final int arity;

    protected TaskBase(int arity) {
        this.arity = arity;
    }
}
