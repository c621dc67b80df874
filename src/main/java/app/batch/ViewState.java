/*
 * Groups a view, its RecyclerView and an atomic callback slot. The AtomicReference lets the
 * callback be swapped or cleared while the field itself stays final.
 */
package app.batch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.atomic.AtomicReference;

public final class ViewState {
    public final View view;
    public final AtomicReference<Object> callback;
    public final RecyclerView recyclerView;

    public ViewState(View view, AtomicReference<Object> callback, RecyclerView recyclerView) {
        this.view = view;
        this.callback = callback;
        this.recyclerView = recyclerView;
    }
}
