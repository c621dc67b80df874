/*
 * Unchecked exception that names the unhandled value in its message; a null value prints as null.
 */
package bitpit.launcher.util;

public class SwitchCaseException extends RuntimeException {
    public SwitchCaseException(Object value) {
        super("Unhandled case: " + value);
    }
}
