/*
 * Small helpers for rounding a number and inflating a layout.
 */
package app.batch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** Rounds a temperature to a whole degree. */
    public static double format(double temperature) {
        return Math.round(temperature);
    }

    public static View inflate(Context context, int layoutId) {
        // With a null root, the layout params of the layout's own root are dropped, and the view
        // comes back unattached.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
