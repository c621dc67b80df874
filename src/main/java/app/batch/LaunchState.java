/*
 * scope is fixed but job can change; LaunchBlock reads job only once, when it is built.
 */
package app.batch;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class LaunchState {
    public final CoroutineScope scope;
    public Job job;

    public LaunchState(CoroutineScope scope, Job job) {
        this.scope = scope;
        this.job = job;
    }
}
