/*
 * Immutable request that carries the query string for a contact search.
 */
package app.batch;

public final class ContactSearchRequest {
    public final String query;

    public ContactSearchRequest(String query) {
        this.query = query;
    }
}
