/*
 * An empty result object that ThemeAttrs.attach hands to the callback.
 */
package app.batch;

public final class SesameInitResult {
}
