/*
 * Theme helpers: one resolves a colour attribute, and attach reports completion at once.
 */
package app.batch;

import android.content.Context;
import android.util.TypedValue;

public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /** The host of this fragment is initialised before integrations attach, so this reports at once. */
    public static void attach(SesameHost host, InitCallback callback) {
        callback.onInitComplete(new SesameInitResult());
    }

    /** The colour of a theme attribute, 0 when the theme lacks it; the trailing int is a Kotlin default mask. */
    public static int resolveColor(Context context, int attr, TypedValue value, int mask) {
        // A TypedValue passed in is reused, and null gets a fresh one. resolveRefs true follows
        // attribute references to the final value.
        TypedValue out = value != null ? value : new TypedValue();
        return context.getTheme().resolveAttribute(attr, out, true) ? out.data : 0;
    }
}
