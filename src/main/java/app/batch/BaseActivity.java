/*
 * reload() rebuilds the activity through recreate(), which replaces it with a new instance.
 */
package app.batch;

import android.app.Activity;

public class BaseActivity extends Activity {
    public void reload() {
        recreate();
    }
}
