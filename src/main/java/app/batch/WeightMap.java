/*
 * Keys and values sit in two parallel arrays, scanned linearly on every lookup; size counts the
 * slots in use.
 */
package app.batch;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** Float weights by key, in insertion order. */
public final class WeightMap {
    public int size;
    private String[] keys = new String[0];
    private float[] values = new float[0];

    /**
     * The arrays only grow; a smaller capacity leaves them as they are.
     */
    public void ensureCapacity(int capacity) {
        if (capacity > this.keys.length) {
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
    }

    public void put(String key, float value) {
        int index = indexOf(key);
        if (index < 0) {
            // Growth doubles from a minimum of 4, so the arrays hold 0, then 4, 8 and 16 slots.
            if (this.size == this.keys.length) {
                ensureCapacity(Math.max(4, this.size * 2));
            }
            index = this.size++;
            this.keys[index] = key;
        }
        // An existing key keeps its slot and only gets the new value.
        this.values[index] = value;
    }

    public float get(String key) {
        // The key must already have been put; otherwise indexOf gives -1 and the array read
        // throws.
        return this.values[indexOf(key)];
    }

    public Set<String> keySet() {
        // Only the first size slots count, so spare slots left by growth are not included.
        return new LinkedHashSet<>(Arrays.asList(this.keys).subList(0, this.size));
    }

    private int indexOf(String key) {
        for (int i = 0; i < this.size; i++) {
            if (this.keys[i].equals(key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (int i = 0; i < this.size; i++) {
            // For a put with 1.0, then b with 0.5, this gives "{a=1.0, b=0.5}".
            builder.append(i == 0 ? "" : ", ").append(this.keys[i]).append('=').append(this.values[i]);
        }
        return builder.append('}').toString();
    }
}
