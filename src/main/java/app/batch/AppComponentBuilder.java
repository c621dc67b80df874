/*
 * Set contextModule before calling build(), since each build() makes a new AppComponent from it.
 */
package app.batch;

public final class AppComponentBuilder {
    public ContextModule contextModule;

    public AppComponent build() {
        return new AppComponent(this.contextModule);
    }
}
