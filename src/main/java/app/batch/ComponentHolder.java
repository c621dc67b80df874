/*
 * One static AppComponent shared across the process; the class itself is never instantiated.
 */
package app.batch;

/** The shared component, built on first use. */
public final class ComponentHolder {
    public static AppComponent component;

    private ComponentHolder() {
    }
}
