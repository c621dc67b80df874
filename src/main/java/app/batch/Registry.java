/*
 * Rules go into a plain list: register appends, so order and duplicates are kept. The active flag
 * is public, so any holder can clear it.
 */
package app.batch;

import java.util.ArrayList;
import java.util.List;

/** The rules registered, in order; active until its owner closes it. */
public class Registry {
    public final List<Rule> rules = new ArrayList<>();
    public boolean active = true;

    public boolean isActive() {
        return active;
    }

    public void register(Rule rule) {
        rules.add(rule);
    }
}
