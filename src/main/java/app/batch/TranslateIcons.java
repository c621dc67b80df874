/*
 * Holds one colour int, boxed to Integer because the field is typed Object.
 */
package app.batch;

public final class TranslateIcons {
    // The engine's colour, drawn as its badge
    public static final Object icon = 0xFF4285F4;

    private TranslateIcons() {
    }
}
