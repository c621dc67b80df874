/*
 * SQLiteOpenHelper that takes its schema version from the DbCallback and forwards creation and
 * upgrades to that callback.
 */
package app.batch;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public final DatabaseCache cache;
    private final DbCallback callback;

    public DatabaseHelper(Context context, String name, DatabaseCache cache, DbCallback callback, DatabaseErrorHandler errorHandler) {
        // callback must not be null because its version is read here; the null CursorFactory
        // selects the default cursors.
        super(context, name, null, callback.version, errorHandler);
        this.cache = cache;
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The helper calls this inside its own transaction the first time it opens a file with no
        // schema, so a throw rolls the creation back.
        this.callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.callback.onUpgrade(db, oldVersion, newVersion);
    }
}
