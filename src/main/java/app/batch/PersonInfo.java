/*
 * A mutable copy of a person's fields, filled one field at a time by PersonMapper.
 */
package app.batch;

import android.graphics.drawable.Icon;

public final class PersonInfo {
    public CharSequence name;
    public Icon icon;
    public String uri;
    public String key;
    public boolean bot;
    public boolean important;
}
