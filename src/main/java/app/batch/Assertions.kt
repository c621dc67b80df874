/*
 * Precondition checks that throw a bare IllegalStateException or IllegalArgumentException without
 * a message, plus a suspending wait for a ViewPropertyAnimator to finish.
 */
package app.batch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object Assertions {
    @JvmStatic
    fun check(condition: Boolean) {
        if (!condition) throw IllegalStateException()
    }

    @JvmStatic
    fun checkArgument(condition: Boolean) {
        if (!condition) throw IllegalArgumentException()
    }

    /** Resumes once the animation ends or is cancelled; the listener is cleared, as animate() is reused. */
    suspend fun awaitAnimation(animator: ViewPropertyAnimator) {
        // Call this while the animation is still due to end; if it has already finished, no end
        // callback arrives and the coroutine waits until it is cancelled.
        suspendCancellableCoroutine<Unit> { continuation ->
            animator.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    animator.setListener(null)
                    // The isActive check skips resuming once the waiting coroutine has already
                    // been cancelled.
                    if (continuation.isActive) continuation.resume(Unit)
                }
            })
            // If the waiter is cancelled first, the listener is detached so that a later end
            // callback no longer reaches this continuation.
            continuation.invokeOnCancellation { animator.setListener(null) }
        }
    }
}
