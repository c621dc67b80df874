/*
 * Mutable holder whose database field starts as whatever the constructor receives.
 */
package app.batch;

/** A slot for a helper's database; the dispatcher hands it in empty and nothing here fills it. */
public final class DatabaseCache {
    public Object database;

    public DatabaseCache(Object database) {
        this.database = database;
    }
}
