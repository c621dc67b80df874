package app.batch;

import java.util.Collections;
import java.util.List;

public final class Defaults {
    public static final List EMPTY_LIST = Collections.emptyList();

    private Defaults() {
    }
}
