/*
 * Packs four ints, in argument order, into the array of a new IntegrationFlags.
 */
package app.batch;

public final class SesameFlags {
    private SesameFlags() {
    }

    public static IntegrationFlags flagsOf(int a, int b, int c, int d) {
        return new IntegrationFlags(new int[] {a, b, c, d});
    }
}
