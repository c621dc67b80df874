/*
 * Carries the card factory, typed as Object, into prompt building.
 */
package app.batch;

public final class PromptContext {
    public final Object cardFactory;

    public PromptContext(Object cardFactory) {
        this.cardFactory = cardFactory;
    }
}
