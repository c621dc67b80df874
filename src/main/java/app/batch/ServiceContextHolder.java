/*
 * Holds a Context given at construction, which is never replaced.
 */
package app.batch;

import android.content.Context;

public final class ServiceContextHolder {
    public final Context context;

    public ServiceContextHolder(Context context) {
        this.context = context;
    }
}
