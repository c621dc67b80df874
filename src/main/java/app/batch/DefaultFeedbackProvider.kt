/*
 * Each call returns a new HapticFeedback that wraps hapticConstant, which perform later hands to a
 * view.
 */
package app.batch

/** Haptic feedback: [hapticConstant] is a HapticFeedbackConstants value (3 is KEYBOARD_TAP) for a [type] of moment. */
class DefaultFeedbackProvider : FeedbackProvider {
    fun feedback(hapticConstant: Int, type: FeedbackType) = HapticFeedback(hapticConstant)
}
