/*
 * A TaskCompletionSource of Object that RemoteService.send reports its outcome through.
 */
package app.batch;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskSource extends TaskCompletionSource<Object> {
    // A task that has already completed keeps its outcome instead of throwing.
    @Override
    public void setException(Exception exception) {
        trySetException(exception);
    }
}
