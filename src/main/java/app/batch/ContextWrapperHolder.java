/*
 * Holds the Context given at construction in a final public field.
 */
package app.batch;

import android.content.Context;

public final class ContextWrapperHolder {
    public final Context context;

    public ContextWrapperHolder(Context context) {
        this.context = context;
    }
}
