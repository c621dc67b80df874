/*
 * Callback that receives an event name together with a Bundle of its parameters.
 */
package app.batch;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(Bundle params, String name);
}
