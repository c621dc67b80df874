/*
 * Wraps a SessionState; SessionTracker stores these entries by integer key.
 */
package app.batch;

public final class SessionEntry {
    public final SessionState state;

    public SessionEntry(SessionState state) {
        this.state = state;
    }
}
