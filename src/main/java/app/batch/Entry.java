/*
 * Immutable record; classes is stored as given, so a set from Classes.of stays unmodifiable.
 */
package app.batch;

import java.util.Set;
import java.util.concurrent.Callable;

/** The classes a rule covers, the factory that makes them and its int. */
public final class Entry {
    public final Set<Class<?>> classes;
    public final Callable<?> factory;
    public final int flags;

    public Entry(Set<Class<?>> classes, Callable<?> factory, int flags) {
        this.classes = classes;
        this.factory = factory;
        this.flags = flags;
    }
}
