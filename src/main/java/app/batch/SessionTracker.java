/*
 * Keeps session entries in a plain HashMap keyed by integer; the map is not synchronized.
 */
package app.batch;

import java.util.HashMap;
import java.util.Map;

public final class SessionTracker {
    public final Map<Integer, SessionEntry> sessions = new HashMap<>();
}
