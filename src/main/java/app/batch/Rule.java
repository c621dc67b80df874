/*
 * An immutable link between an Entry and the Registry it belongs to, built through Rules.wrap.
 */
package app.batch;

public final class Rule {
    public final Entry entry;
    public final Registry registry;

    Rule(Entry entry, Registry registry) {
        this.entry = entry;
        this.registry = registry;
    }
}
