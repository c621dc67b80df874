/*
 * Holds an int array by reference, since the constructor does not copy it.
 */
package app.batch;

public final class IntegrationFlags {
    public final int[] values;

    public IntegrationFlags(int[] values) {
        this.values = values;
    }
}
