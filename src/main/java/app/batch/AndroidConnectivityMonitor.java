/*
 * Keeps the Context passed in; NetworkStateSource holds an instance of this class.
 */
package app.batch;

import android.content.Context;

public final class AndroidConnectivityMonitor {
    public final Context context;

    public AndroidConnectivityMonitor(Context context) {
        this.context = context;
    }
}
