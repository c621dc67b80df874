/*
 * Abstract base whose subclasses fix one int value at construction.
 */
package app.batch;

public abstract class CheckBase {
    public final int value;

    protected CheckBase(int value) {
        this.value = value;
    }
}
