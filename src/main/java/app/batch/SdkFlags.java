/*
 * Each flag is computed once, at class load, from the running SDK level. The fields are static and
 * not final.
 */
package app.batch;

import android.os.Build;

/** Platform features by SDK level. */
public final class SdkFlags {
    // android.app.Person and the notification's messaging user
    public static boolean legacyBundle = Build.VERSION.SDK_INT >= 28;
    // Bundle.getParcelable(String, Class)
    public static boolean typedParcelables = Build.VERSION.SDK_INT >= 33;
    // Sensor.TYPE_HINGE_ANGLE
    public static boolean sensorsAvailable = Build.VERSION.SDK_INT >= 30;

    private SdkFlags() {
    }
}
