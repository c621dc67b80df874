/*
 * Parses trimmed text into a ParsedValue, or into a Subtype split at the first slash.
 */
package app.batch;

public final class ValueParser {
    private ValueParser() {
    }

    /** Null for blank text; a Subtype for "type/subtype" with both parts non-empty; else a ParsedValue. */
    public static ParsedValue parse(String text) {
        String value = text.trim();
        if (value.isEmpty()) {
            return null;
        }
        int slash = value.indexOf('/');
        // "a/b/c" gives Subtype("a", "b/c"). "/b" and "a/" fail this check and stay whole.
        if (slash > 0 && slash < value.length() - 1) {
            return new Subtype(value.substring(0, slash), value.substring(slash + 1));
        }
        return new ParsedValue(value);
    }
}
