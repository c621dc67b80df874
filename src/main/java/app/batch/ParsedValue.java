/*
 * Holds the main type of a parsed value; Subtype adds the part after the slash.
 */
package app.batch;

public class ParsedValue {
    public final String type;

    public ParsedValue(String type) {
        this.type = type;
    }
}
