/*
 * Holds a root View, which is final after construction.
 */
package app.batch;

import android.view.View;

public final class ViewHolder {
    public final View root;

    public ViewHolder(View root) {
        this.root = root;
    }
}
