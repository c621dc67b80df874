/*
 * A public factory for Rule, whose constructor is package-private.
 */
package app.batch;

public final class Rules {
    private Rules() {
    }

    public static Rule wrap(Entry entry, Registry registry) {
        return new Rule(entry, registry);
    }
}
