/*
 * dispose() only sets the public disposed flag, so a repeated call sets it again.
 */
package app.batch;

/** Subclasses free their resources in dispose() and call super. */
public abstract class Disposable {
    public boolean disposed;

    public void dispose() {
        this.disposed = true;
    }
}
