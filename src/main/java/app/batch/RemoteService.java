/*
 * Sends a request, one-way or not, and reports the outcome through a TaskSource; it may throw
 * RemoteException.
 */
package app.batch;

import android.os.RemoteException;

public interface RemoteService {
    void send(RemoteRequest request, boolean oneWay, TaskSource result) throws RemoteException;
}
