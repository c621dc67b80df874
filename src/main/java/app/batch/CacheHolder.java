/*
 * Lazily provides an LruCache of ShortcutItem values keyed by String, reachable only through a
 * SoftReference so that memory pressure can reclaim it.
 */
package app.batch;

import android.util.LruCache;

import java.lang.ref.SoftReference;

/** Holds the shortcut cache softly; a collected cache is made anew, empty. */
public final class CacheHolder {
    private SoftReference<LruCache<String, ShortcutItem>> cache;

    // SOFT is the only mode.
    public CacheHolder(CacheMode mode) {
    }

    public Object getValue() {
        LruCache<String, ShortcutItem> value = cache != null ? cache.get() : null;
        if (value == null) {
            // Capacity 100 counts entries, because the default sizeOf of a plain LruCache is one
            // per entry.
            value = new LruCache<>(100);
            cache = new SoftReference<>(value);
        }
        return value;
    }
}
