/*
 * Static Object field holding the colour, boxed from an int literal; the class is never
 * instantiated.
 */
package app.batch;

public final class NiagaraIssuesIcons {
    // The engine's colour, drawn as its badge
    public static final Object icon = 0xFF795548;

    private NiagaraIssuesIcons() {
    }
}
