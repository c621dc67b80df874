/*
 * Adds nothing to ViewModelStoreOwner; it only names the role.
 */
package app.batch;

import androidx.lifecycle.ViewModelStoreOwner;

public interface ViewModelOwner extends ViewModelStoreOwner {
}
