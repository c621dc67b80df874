/*
 * Thin wrapper around Room's transaction calls: call beginTransaction, then
 * setTransactionSuccessful, then endTransaction in a finally block, because endTransaction rolls
 * the work back if success was never marked.
 */
package app.batch;

import androidx.room.RoomDatabase;

public final class LocalDatabase {
    public final RoomDatabase database;

    public LocalDatabase(RoomDatabase database) {
        this.database = database;
    }

    public void assertNotSuspending() {
        this.database.assertNotSuspendingTransaction();
    }

    public void beginTransaction() {
        this.database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

    public void endTransaction() {
        this.database.endTransaction();
    }
}
