/*
 * launchState is public and untyped, and subclasses decide what resetArtifacts clears.
 */
package app.batch;

/** Owns a launch and the artifacts it made. */
public abstract class LaunchOwner {
    public Object launchState;

    public abstract void resetArtifacts();
}
