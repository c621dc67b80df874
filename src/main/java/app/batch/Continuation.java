/*
 * One-method callback that takes an untyped result and returns an untyped value.
 */
package app.batch;

public interface Continuation {
    Object continueWith(Object result);
}
