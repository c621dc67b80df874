/*
 * Cache modes for CacheHolder; SOFT, the only value, matches the SoftReference that CacheHolder
 * keeps.
 */
package app.batch;

public enum CacheMode {
    SOFT
}
