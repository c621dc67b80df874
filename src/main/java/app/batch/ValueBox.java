/*
 * Holds one Object value, which is final after construction.
 */
package app.batch;

public final class ValueBox {
    public final Object value;

    public ValueBox(Object value) {
        this.value = value;
    }
}
