package app.batch;

/** Holds the open database of a helper, null until it is opened. */
public final class DatabaseCache {
    public Object database;

    public DatabaseCache(Object database) {
        this.database = database;
    }
}
