/*
 * A marker interface with no members for a store type.
 */
package app.batch;

public interface SesameStore {
}
