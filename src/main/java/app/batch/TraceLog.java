/*
 * Writes debug-level messages to Logcat under the tag given at construction.
 */
package app.batch;

import android.util.Log;

public final class TraceLog {
    public final String tag;

    public TraceLog(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
