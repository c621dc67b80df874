/*
 * Stores a categorization permission flag in SharedPreferences and runs a scope's categorization
 * inside the app scope's call, returning its result.
 */
package app.batch

import android.content.SharedPreferences
import androidx.core.content.edit

class AppCategoryPrefs(val prefs: SharedPreferences, val appScope: AppScope) {

    /**
     * The edit block writes with apply by default, so the flag is saved asynchronously.
     */
    fun setAppCategorizationPermission(enabled: Boolean) = prefs.edit {
        putBoolean(
            PERMISSION_APP_CATEGORIZATION,
            enabled
        )
    }

    suspend fun loadAppCategorization(scope: CategoryScope): Any? {
        // Filled in by the block that the app scope runs
        var result: Any? = null
        (appScope as AppScopeImpl).call {
            result = scope.categorize(this@AppCategoryPrefs)
        }
        // Returns null if the block has not run by the time call returns.
        return result
    }

    companion object {
        private const val PERMISSION_APP_CATEGORIZATION = "bitpit.launcher.key.PERMISSION_APP_CATEGORIZATION"
    }
}
