/*
 * A lifecycle observer that, on every resume, checks whether one fixed package is installed and
 * then refreshes the integration.
 */
package app.batch;

import android.content.pm.PackageManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** On resume, checks whether the Sesame app is installed, then refreshes the integration. */
public final class SesameState implements DefaultLifecycleObserver {
    public final SesameIntegration integration;
    public boolean integrationAvailable;

    public SesameState(SesameIntegration integration) {
        this.integration = integration;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // getPackageInfo throws NameNotFoundException when the package is absent, and that case
        // maps to false. The flag is set before refreshSesameState runs.
        try {
            integration.context.getPackageManager().getPackageInfo("ninja.sesame.app.edge", 0);
            integrationAvailable = true;
        } catch (PackageManager.NameNotFoundException e) {
            integrationAvailable = false;
        }
        integration.refreshSesameState();
    }
}
