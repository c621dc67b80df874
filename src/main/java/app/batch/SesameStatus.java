/*
 * A marker interface with no members for a status type.
 */
package app.batch;

public interface SesameStatus {
}
