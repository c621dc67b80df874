/*
 * Holds an ActivityInfo together with a PackageManager, the pair that ActivityInfo's loadIcon and
 * loadLabel take.
 */
package app.batch;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

public final class IconSource {
    public final ActivityInfo info;
    public final PackageManager packageManager;

    public IconSource(ActivityInfo info, PackageManager packageManager) {
        this.info = info;
        this.packageManager = packageManager;
    }
}
