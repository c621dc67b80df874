/*
 * Builds a read-only set of classes in argument order with repeats dropped, so (A, B, A) gives [A,
 * B].
 */
package app.batch;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Classes {
    private Classes() {
    }

    /** Holds the class objects only; none of them is initialised. */
    public static Set<Class<?>> of(Class<?>... classes) {
        return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(classes)));
    }
}
