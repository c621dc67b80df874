/*
 * Static entry point that builds a PromptCard, passing every argument except the mask straight to
 * its constructor in the same order.
 */
package app.batch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardFactory {
    /** The trailing int is a Kotlin default-argument mask: every value given is kept. */
    public static PromptCard create(CardFactory factory, PromptContext context, int title, Object titleText, int button,
            Object buttonText, int icon, int flags, Function0<Unit> action, int mask) {
        return new PromptCard(factory, context, title, titleText, button, buttonText, icon, flags, action);
    }
}
