/*
 * Fixes Room's insertion adapter to PreferenceEntry, so subclasses supply only the query and the
 * binding.
 */
package app.batch;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public abstract class InsertAdapter extends EntityInsertionAdapter<PreferenceEntry> {
    protected InsertAdapter(RoomDatabase database) {
        super(database);
    }
}
