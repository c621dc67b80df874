/*
 * Callback that receives a log event's source, code, error, raw bytes and an untyped Map of
 * extras.
 */
package app.batch;

import java.util.Map;

public interface LogEventListener {
    void onLogEvent(String source, int code, Throwable error, byte[] data, Map extras);
}
