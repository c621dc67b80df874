/*
 * Holds a CoroutineScope, which is final after construction.
 */
package app.batch;

import kotlinx.coroutines.CoroutineScope;

public final class VideoHolder {
    public final CoroutineScope scope;

    public VideoHolder(CoroutineScope scope) {
        this.scope = scope;
    }
}
