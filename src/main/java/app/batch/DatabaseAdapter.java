/*
 * Room insertion adapter that writes PreferenceEntry rows into the Preference table and binds a
 * null key or value as SQL NULL.
 */
package app.batch;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DatabaseAdapter extends InsertAdapter {
    public final int variant;

    // The owner is the holder that uses this adapter; it is not read here.
    public DatabaseAdapter(Object owner, RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    @Override
    protected String createQuery() {
        // Only variant 1 has a query, so any other variant throws once Room first acquires a
        // statement; with INSERT OR REPLACE, a conflicting key deletes the old row before the new
        // one is inserted.
        switch (this.variant) {
            case 1:
                return "INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)";
            default:
                throw new IllegalStateException("No query for variant " + this.variant);
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, PreferenceEntry entry) {
        // Placeholders count from 1: index 1 is key and index 2 is long_value, in the same column
        // order as the query.
        if (entry.key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entry.key);
        }
        if (entry.value == null) {
            statement.bindNull(2);
        } else {
            // value is boxed, which is why it is checked for null before bindLong unboxes it.
            statement.bindLong(2, entry.value);
        }
    }
}
