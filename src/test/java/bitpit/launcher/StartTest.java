/*
 * Boots the launcher under Robolectric, checks that the application's registry holds the expected
 * number of rules, then drives three activities through their full lifecycle.
 */
package bitpit.launcher;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import bitpit.launcher.notification.batching.BatchedNotificationsActivity;
import bitpit.launcher.settings.SettingsActivity;
import bitpit.launcher.theming.wallpapers.WallpaperCollectionActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the Application fills its registry at launch, and each declared activity runs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchesApplicationAndActivities() {
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        // The count is exact, so adding or removing a registry rule means changing this number.
        assertEquals(148, app.getRegistry().rules.size());
        for (Class<? extends Activity> type : java.util.List.of(WallpaperCollectionActivity.class,
                BatchedNotificationsActivity.class, SettingsActivity.class)) {
            // setup() creates, starts and resumes the activity; an exception at any lifecycle step
            // fails the test.
            Robolectric.buildActivity(type).setup().pause().stop().destroy();
        }
    }
}
