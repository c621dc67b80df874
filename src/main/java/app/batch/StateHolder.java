/*
 * Holds one IntegrationFlags instance, which is final after construction.
 */
package app.batch;

public final class StateHolder {
    public final IntegrationFlags flags;

    public StateHolder(IntegrationFlags flags) {
        this.flags = flags;
    }
}
