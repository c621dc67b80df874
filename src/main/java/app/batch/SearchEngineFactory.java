/*
 * Creates SearchEngine instances and passes every argument through unchanged; the class is not
 * final, so it can be subclassed.
 */
package app.batch;

import android.content.ComponentName;

public class SearchEngineFactory {
    public SearchEngine create(int id, String key, int labelRes, String urlPattern, ComponentName component, Object icon) {
        return new SearchEngine(id, key, labelRes, urlPattern, component, icon);
    }
}
