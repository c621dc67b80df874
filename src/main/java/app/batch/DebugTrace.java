/*
 * Debug helpers: trace logs any value, null included, as text under the DebugTrace tag, and
 * putBoolean writes one preference asynchronously with apply.
 */
package app.batch;

import android.content.SharedPreferences;
import android.util.Log;

public final class DebugTrace {
    private DebugTrace() {
    }

    public static void trace(Object value) {
        Log.d("DebugTrace", String.valueOf(value));
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
