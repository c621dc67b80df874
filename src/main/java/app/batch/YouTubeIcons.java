/*
 * Holds one colour int, boxed to Integer because the field is typed Object.
 */
package app.batch;

public final class YouTubeIcons {
    // The engine's colour, drawn as its badge
    public static final Object icon = 0xFFFF0000;

    private YouTubeIcons() {
    }
}
