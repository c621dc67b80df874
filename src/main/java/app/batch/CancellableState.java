package app.batch;

/** A launch owner whose launch release() cancels. */
public abstract class CancellableState extends LaunchOwner {
}
