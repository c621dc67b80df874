/*
 * DatabaseHelper passes version to SQLiteOpenHelper, so it must be at least 1, and onUpgrade runs
 * when the stored version is lower.
 */
package app.batch;

import android.database.sqlite.SQLiteDatabase;

/** The schema version and the steps that create or upgrade it. */
public abstract class DbCallback {
    public final int version;

    protected DbCallback(int version) {
        this.version = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
