/*
 * Builds one RepositoryProvider from the ContextModule when constructed and exposes it untyped.
 */
package app.batch;

public final class AppComponent {
    public final Object repositoryProvider;

    AppComponent(ContextModule contextModule) {
        this.repositoryProvider = new RepositoryProvider(contextModule);
    }
}
