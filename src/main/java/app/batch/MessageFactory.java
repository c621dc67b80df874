/*
 * Builds a SearchMessage by passing every argument except the trailing mask to its constructor in
 * order, and returns it typed as Object.
 */
package app.batch;

public final class MessageFactory {
    private MessageFactory() {
    }

    // The trailing int is a Kotlin default-argument mask; every value given is kept.
    public static Object create(String query, int titleRes, Object title, int titleColor, int textRes, Object text, int textColor, int iconRes, Object icon, Object image, boolean dismissible, Object extras, long timestamp, ClickAction action, int mask) {
        return new SearchMessage(query, titleRes, title, titleColor, textRes, text, textColor, iconRes, icon, image, dismissible, extras, timestamp, action);
    }
}
