/*
 * Keeps one untyped flags value, fixed at construction.
 */
package app.batch;

public final class FlagsHolder {
    public final Object flags;

    public FlagsHolder(Object flags) {
        this.flags = flags;
    }
}
