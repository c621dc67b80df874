/*
 * Owns one Registry per application instance and has CheckRegistry fill it once, right after the
 * base onCreate.
 */
package bitpit.launcher

import android.app.Application
import app.batch.CheckRegistry
import app.batch.Registry

class LauncherApplication : Application() {
    val registry = Registry()

    override fun onCreate() {
        super.onCreate()
        CheckRegistry.instance.apply(registry)
    }
}
