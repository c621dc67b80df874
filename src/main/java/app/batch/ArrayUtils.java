/*
 * Static helpers that box one value in a new one-element Object array, or view an array as a list.
 */
package app.batch;

import java.util.Arrays;
import java.util.List;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static Object wrap(Object value) {
        return new Object[]{value};
    }

    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }
}
