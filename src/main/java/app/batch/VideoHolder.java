package app.batch;

import kotlinx.coroutines.CoroutineScope;

public final class VideoHolder {
    public final CoroutineScope videoConfig;

    public VideoHolder(CoroutineScope videoConfig) {
        this.videoConfig = videoConfig;
    }
}
