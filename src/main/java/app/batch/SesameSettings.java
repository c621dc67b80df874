/*
 * A mutable settings holder with a single enabled flag, false by default.
 */
package app.batch;

public final class SesameSettings {
    public boolean enabled;
}
