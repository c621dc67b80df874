/*
 * Performs an action with a ResumeFrame and returns an Object result.
 */
package app.batch;

public interface SuspendingAction {
    Object perform(ResumeFrame frame);
}
