/*
 * An immutable pair of a preference key and a boxed Long value, which may be null.
 */
package app.batch;

public final class PreferenceEntry {
    public final String key;
    public final Long value;

    public PreferenceEntry(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}
