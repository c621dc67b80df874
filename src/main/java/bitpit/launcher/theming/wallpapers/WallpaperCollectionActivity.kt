/*
 * Runs a one-shot callback on resume and then clears it, so a suspended loader continues once the
 * activity resumes.
 */
package bitpit.launcher.theming.wallpapers

import android.app.Activity

class WallpaperCollectionActivity : Activity() {
    /** Set by a waiting loader; invoked on the next resume only. */
    var pendingResume: (() -> Unit)? = null

    override fun onResume() {
        super.onResume()
        pendingResume?.invoke()
        pendingResume = null
    }
}
