/*
 * An unchecked exception for session errors that carries only a message.
 */
package app.batch;

public class SessionException extends RuntimeException {
    public SessionException(String message) {
        super(message);
    }
}
