/*
 * Builds one Repository from the module's context, the first time it is asked for.
 */
package app.batch;

/** Makes one Repository on first get() and returns it after. */
public final class RepositoryProvider {
    private final ContextModule contextModule;
    private Repository repository;

    public RepositoryProvider(ContextModule contextModule) {
        this.contextModule = contextModule;
    }

    /**
     * Synchronized, so two threads calling at once for the first time still create only one
     * Repository. The declared return type is Object.
     */
    public synchronized Object get() {
        if (this.repository == null) {
            this.repository = new Repository(this.contextModule.context);
        }
        return this.repository;
    }
}
