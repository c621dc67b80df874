/*
 * Immutable set of settings for opening a SQLite database: context, file name, backup and
 * write-ahead-logging switches, the schema callback and the handler for corruption.
 */
package app.batch;

import android.content.Context;
import android.database.DatabaseErrorHandler;

public final class DatabaseConfig {
    public final Context context;
    public final String name;
    public final boolean noBackup;
    public final boolean writeAheadLogging;
    public final DbCallback callback;
    public final DatabaseErrorHandler errorHandler;

    public DatabaseConfig(Context context, String name, boolean noBackup, boolean writeAheadLogging, DbCallback callback, DatabaseErrorHandler errorHandler) {
        this.context = context;
        this.name = name;
        this.noBackup = noBackup;
        this.writeAheadLogging = writeAheadLogging;
        this.callback = callback;
        this.errorHandler = errorHandler;
    }
}
