/*
 * Runs an SqlQuery on a LocalDatabase through Room's DBUtil with no cancellation signal. The
 * caller must close the returned cursor.
 */
package app.batch;

import android.database.Cursor;

import androidx.room.util.DBUtil;

public final class QueryUtils {
    private QueryUtils() {
    }

    public static Cursor query(LocalDatabase database, SqlQuery query, boolean maybeCopy) {
        return DBUtil.query(database.database, query.query, maybeCopy, null);
    }
}
