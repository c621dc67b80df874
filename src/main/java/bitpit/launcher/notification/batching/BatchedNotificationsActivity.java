/*
 * Empty Activity subclass; all of its behaviour comes from the platform base class.
 */
package bitpit.launcher.notification.batching;

import android.app.Activity;

public class BatchedNotificationsActivity extends Activity {
}
