/*
 * An immutable status code, interpreted by SessionStates.canTransition.
 */
package app.batch;

public final class SessionState {
    public final int status;

    public SessionState(int status) {
        this.status = status;
    }
}
