/*
 * The int literal is autoboxed to an Integer because the field is typed Object.
 */
package app.batch;

public final class NiagaraHelpIcons {
    // The engine's colour, drawn as its badge
    public static final Object icon = 0xFF607D8B;

    private NiagaraHelpIcons() {
    }
}
