/*
 * Keeps the Context it is constructed with in a final public field.
 */
package app.batch;

import android.content.Context;

public final class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
