/*
 * Wraps one bridge shortcut with its int id and the icon loader and renderer objects, all held as
 * final fields.
 */
package app.batch;

import ninja.sesame.lib.bridge.v1.SesameShortcut;

public final class ShortcutItem {
    public final SesameShortcut shortcut;
    public final int id;
    public final Object iconLoader;
    public final Object iconRenderer;

    public ShortcutItem(SesameShortcut shortcut, int id, SesameIntegration integration, Object iconLoader, Object iconRenderer) {
        this.shortcut = shortcut;
        this.id = id;
        this.iconLoader = iconLoader;
        this.iconRenderer = iconRenderer;
    }
}
