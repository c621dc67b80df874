/*
 * Shares one TraceLog, with tag "Tracer", through a static field.
 */
package app.batch;

public final class Tracer {
    public static final TraceLog log = new TraceLog("Tracer");

    private Tracer() {
    }
}
