/*
 * Wraps RoomSQLiteQuery so that callers acquire, bind and release through one type.
 */
package app.batch;

import androidx.room.RoomSQLiteQuery;

/** SQL with its bound arguments, taken from Room's pool and given back by release(). */
public final class SqlQuery {
    public final RoomSQLiteQuery query;

    private SqlQuery(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(RoomSQLiteQuery.acquire(sql, argCount));
    }

    /**
     * The index is SQLite's 1-based parameter position, and a null value binds SQL NULL.
     */
    public void bindString(int index, String value) {
        if (value == null) {
            this.query.bindNull(index);
        } else {
            this.query.bindString(index, value);
        }
    }

    /**
     * Gives the query back to Room's pool; the object must not be used afterwards.
     */
    public void release() {
        this.query.release();
    }
}
