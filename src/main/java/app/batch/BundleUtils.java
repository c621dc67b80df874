/*
 * Reads a Parcelable from a Bundle, using SdkFlags.typedParcelables to choose between the
 * class-checked getter and the deprecated untyped one.
 */
package app.batch;

import android.os.Bundle;

public final class BundleUtils {
    private BundleUtils() {
    }

    /** The typed lookup where the platform has it, else the untyped one. */
    public static <T> Object getParcelable(Bundle bundle, String key, Class<T> type) {
        return SdkFlags.typedParcelables ? bundle.getParcelable(key, type) : bundle.getParcelable(key);
    }
}
