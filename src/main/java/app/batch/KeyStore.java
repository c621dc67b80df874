/*
 * lookup delegates to the wrapped Map's get, so a missing key returns null.
 */
package app.batch;

import java.util.Map;

public final class KeyStore {
    private final Map<?, ?> values;

    public KeyStore(Map<?, ?> values) {
        this.values = values;
    }

    public Object lookup(Object key) {
        return this.values.get(key);
    }
}
