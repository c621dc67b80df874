/*
 * Names the two prompt kinds that a PromptProvider is asked about.
 */
package app.batch;

public enum PromptType {
    SESAME_PERMISSION_PROMPT,
    SESAME_PRO_PROMOTION
}
