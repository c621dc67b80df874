/*
 * An immutable record of a search engine: numeric id, string key, label resource, URL pattern,
 * component and icon object.
 */
package app.batch;

import android.content.ComponentName;

/** A deep-search target: its app component, or else its URL with %s for the query. */
public final class SearchEngine {
    public final int id;
    public final String key;
    public final int labelRes;
    public final String urlPattern;
    public final ComponentName component;
    public final Object icon;

    public SearchEngine(int id, String key, int labelRes, String urlPattern, ComponentName component, Object icon) {
        this.id = id;
        this.key = key;
        this.labelRes = labelRes;
        this.urlPattern = urlPattern;
        this.component = component;
        this.icon = icon;
    }
}
