/*
 * A unit of work called with no arguments, which returns an Object.
 */
package app.batch;

public interface Task {
    Object call();
}
