/*
 * An empty request type, passed to RemoteService.send.
 */
package app.batch;

public class RemoteRequest {
}
