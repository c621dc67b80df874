/*
 * Adds no members to BaseActivity; only its own type sets it apart.
 */
package bitpit.launcher.settings;

import app.batch.BaseActivity;

public class SettingsActivity extends BaseActivity {
}
