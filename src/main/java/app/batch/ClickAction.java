/*
 * Immutable pair of an int type and an untyped target for a click.
 */
package app.batch;

public final class ClickAction {
    public final int type;
    public final Object target;

    public ClickAction(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
