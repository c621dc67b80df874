/*
 * An immutable description of a prompt card. It holds the factory and context, the title and
 * button each as a resource id plus an object text, the icon, the flags and the click action.
 */
package app.batch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PromptCard {
    public final CardFactory factory;
    public final PromptContext context;
    public final int title;
    public final Object titleText;
    public final int button;
    public final Object buttonText;
    public final int icon;
    public final int flags;
    public final Function0<Unit> action;

    public PromptCard(CardFactory factory, PromptContext context, int title, Object titleText, int button,
            Object buttonText, int icon, int flags, Function0<Unit> action) {
        this.factory = factory;
        this.context = context;
        this.title = title;
        this.titleText = titleText;
        this.button = button;
        this.buttonText = buttonText;
        this.icon = icon;
        this.flags = flags;
        this.action = action;
    }

    /**
     * Runs the stored Kotlin lambda and drops its Unit result; the action must not be null.
     */
    public void onClick() {
        action.invoke();
    }
}
