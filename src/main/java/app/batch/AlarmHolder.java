/*
 * Keeps the Context it is given in a final public field.
 */
package app.batch;

import android.content.Context;

public final class AlarmHolder {
    public final Context context;

    public AlarmHolder(Context context) {
        this.context = context;
    }
}
