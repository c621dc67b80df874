/*
 * Holds one colour int, boxed to Integer because the field is typed Object.
 */
package app.batch;

public final class WolframIcons {
    // The engine's colour, drawn as its badge
    public static final Object icon = 0xFFDD1100;

    private WolframIcons() {
    }
}
