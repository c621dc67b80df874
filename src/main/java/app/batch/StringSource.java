/*
 * Supplies a string on each call to read, which takes no arguments.
 */
package app.batch;

public interface StringSource {
    String read();
}
