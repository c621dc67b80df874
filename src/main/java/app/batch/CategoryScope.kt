/*
 * Functional interface with one method, so a Kotlin lambda over AppCategoryPrefs can implement it.
 */
package app.batch

fun interface CategoryScope {
    fun categorize(prefs: AppCategoryPrefs): Any?
}
