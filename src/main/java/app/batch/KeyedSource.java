/*
 * Pairs a store with a key; the key is read through key() and the store through its field.
 */
package app.batch;

public final class KeyedSource {
    public final Object store;
    private final Object key;

    public KeyedSource(Object store, Object key) {
        this.store = store;
        this.key = key;
    }

    public Object key() {
        return this.key;
    }
}
