/*
 * Keeps the Context it is built with in a final public field.
 */
package app.batch;

import android.content.Context;

public final class CalendarTileSource {
    public final Context context;

    public CalendarTileSource(Context context) {
        this.context = context;
    }
}
