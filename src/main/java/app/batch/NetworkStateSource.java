/*
 * Keeps the AndroidConnectivityMonitor passed in, in a final public field.
 */
package app.batch;

public final class NetworkStateSource {
    public final AndroidConnectivityMonitor monitor;

    public NetworkStateSource(AndroidConnectivityMonitor monitor) {
        this.monitor = monitor;
    }
}
