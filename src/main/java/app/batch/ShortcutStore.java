/*
 * A marker interface with no members for shortcut storage.
 */
package app.batch;

public interface ShortcutStore {
}
