/*
 * Holds a Context given at construction, which is never replaced.
 */
package app.batch;

import android.content.Context;

public final class SensorHolder {
    public final Context context;

    public SensorHolder(Context context) {
        this.context = context;
    }
}
