/*
 * Adds the part after the slash to a ParsedValue's type.
 */
package app.batch;

public final class Subtype extends ParsedValue {
    public final String subtype;

    public Subtype(String type, String subtype) {
        super(type);
        this.subtype = subtype;
    }
}
