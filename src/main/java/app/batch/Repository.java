/*
 * Holds the Context that a repository is created with.
 */
package app.batch;

import android.content.Context;

public final class Repository {
    public final Context context;

    public Repository(Context context) {
        this.context = context;
    }
}
