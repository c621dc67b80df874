/*
 * Holds the SearchEngineFactory that search engines are made with.
 */
package app.batch;

public final class SearchHolder {
    public final SearchEngineFactory factory;

    public SearchHolder(SearchEngineFactory factory) {
        this.factory = factory;
    }
}
