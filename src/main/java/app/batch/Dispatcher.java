/*
 * Marker interface with no methods; implementations are recognised by type alone.
 */
package app.batch;

public interface Dispatcher {
}
