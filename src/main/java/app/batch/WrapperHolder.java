/*
 * Holds one Object value, which is final after construction.
 */
package app.batch;

public final class WrapperHolder {
    public final Object value;

    public WrapperHolder(Object value) {
        this.value = value;
    }
}
