/*
 * Checks once, at class load, whether the SDK level is 24 or more, the level where LocaleList
 * exists.
 */
package app.batch;

import android.os.Build;

public final class PlatformFlags {
    public static final boolean hasLocaleList = Build.VERSION.SDK_INT >= 24;

    private PlatformFlags() {
    }
}
