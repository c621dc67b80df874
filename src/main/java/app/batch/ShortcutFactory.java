/*
 * Holds the icon loader and renderer, typed as Object, used to build shortcuts.
 */
package app.batch;

public final class ShortcutFactory {
    public final Object iconLoader;
    public final Object iconRenderer;

    public ShortcutFactory(Object iconLoader, Object iconRenderer) {
        this.iconLoader = iconLoader;
        this.iconRenderer = iconRenderer;
    }
}
