/*
 * Holds the LaunchInfo given at construction in a final public field.
 */
package app.batch;

public final class LaunchIntentFactory {
    public final LaunchInfo info;

    public LaunchIntentFactory(LaunchInfo info) {
        this.info = info;
    }
}
