/*
 * For each PromptType, decides whether to show the prompt and builds its card.
 */
package app.batch;

public interface PromptProvider {
    boolean shouldShowPrompt(PromptType promptType);

    PromptCard buildPromptCard(PromptType promptType, PromptContext context);
}
