/*
 * A SesameHost that also supplies its SesameSettings.
 */
package app.batch;

public interface LauncherHost extends SesameHost {
    SesameSettings getSesameSettings();
}
