/*
 * A single remote action, run by calling execute with no arguments and no result.
 */
package app.batch;

public interface RemoteOperation {
    void execute();
}
