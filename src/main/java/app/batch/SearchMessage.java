/*
 * An immutable record of one message row. Title, text and icon each come as both a resource id and
 * an object value. The row also carries colours, an image, a dismissible flag, extras, a timestamp
 * and the click action. This class only holds these fields and does not choose between a resource
 * id and its object value.
 */
package app.batch;

/** A message shown among the search results, with the action its click runs. */
public final class SearchMessage {
    public final String query;
    public final int titleRes;
    public final Object title;
    public final int titleColor;
    public final int textRes;
    public final Object text;
    public final int textColor;
    public final int iconRes;
    public final Object icon;
    public final Object image;
    public final boolean dismissible;
    public final Object extras;
    public final long timestamp;
    public final ClickAction action;

    public SearchMessage(String query, int titleRes, Object title, int titleColor, int textRes, Object text, int textColor, int iconRes, Object icon, Object image, boolean dismissible, Object extras, long timestamp, ClickAction action) {
        this.query = query;
        this.titleRes = titleRes;
        this.title = title;
        this.titleColor = titleColor;
        this.textRes = textRes;
        this.text = text;
        this.textColor = textColor;
        this.iconRes = iconRes;
        this.icon = icon;
        this.image = image;
        this.dismissible = dismissible;
        this.extras = extras;
        this.timestamp = timestamp;
        this.action = action;
    }
}
