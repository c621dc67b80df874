/*
 * Always builds a new SavedHandlesModel. The cast throws ClassCastException if the requested class
 * is not SavedHandlesModel or one of its supertypes.
 */
package app.batch;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the SavedHandlesModel. */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return modelClass.cast(new SavedHandlesModel());
    }
}
