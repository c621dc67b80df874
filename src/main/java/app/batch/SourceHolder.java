/*
 * Holds one source object, typed as Object and set at construction.
 */
package app.batch;

public final class SourceHolder {
    public final Object source;

    public SourceHolder(Object source) {
        this.source = source;
    }
}
