package app.batch;

import java.util.ArrayList;
import java.util.List;

public final class Collections {
    private Collections() {
    }

    /** The first items of the iterable, in order, up to the limit. */
    public static <T> List<T> take(Iterable<T> items, Limit limit) {
        List<T> list = new ArrayList<>();
        for (T item : items) {
            if (list.size() == limit.count) {
                break;
            }
            list.add(item);
        }
        return list;
    }
}
