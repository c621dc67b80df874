/*
 * Returns an Object on each call to get, which takes no arguments.
 */
package app.batch;

public interface ValueSupplier {
    Object get();
}
