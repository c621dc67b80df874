package app.batch;

import androidx.lifecycle.ViewModel;

/** The view model that the saved-state handles of a store belong to. */
public final class SavedHandlesModel extends ViewModel {
}
