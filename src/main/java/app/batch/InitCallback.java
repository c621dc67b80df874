/*
 * Receives a SesameInitResult when initialisation completes.
 */
package app.batch;

public interface InitCallback {
    void onInitComplete(SesameInitResult result);
}
