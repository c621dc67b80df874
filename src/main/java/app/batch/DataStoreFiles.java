/*
 * activeFiles is a static HashSet shared by every instance, so a path added twice is kept once,
 * while fileProvider is the Task of each instance.
 */
package app.batch;

import java.util.HashSet;
import java.util.Set;

/** Paths of the DataStore files in use, guarded by LOCK. */
public final class DataStoreFiles {
    public static final Object LOCK = new Object();
    public static final Set<String> activeFiles = new HashSet<>();

    public final Task fileProvider;

    public DataStoreFiles(Task fileProvider) {
        this.fileProvider = fileProvider;
    }
}
