/*
 * A marker interface with no members, passed to ThemeAttrs.attach.
 */
package app.batch;

public interface SesameHost {
}
