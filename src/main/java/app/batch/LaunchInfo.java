/*
 * Immutable holder for a ComponentName, the package and class that identify an app component.
 */
package app.batch;

import android.content.ComponentName;

public final class LaunchInfo {
    public final ComponentName componentName;

    public LaunchInfo(ComponentName componentName) {
        this.componentName = componentName;
    }
}
