/*
 * Plays the stored haptic constant on whatever view is passed to perform.
 */
package app.batch

import android.view.View

class HapticFeedback(private val hapticConstant: Int) {
    fun perform(view: View) {
        view.performHapticFeedback(hapticConstant)
    }
}
