/*
 * String comparator picked by kind; kind 2 orders keys by the weights in the holder's primary
 * WeightMap, and every other kind throws.
 */
package app.batch;

import java.util.Comparator;

public final class DispatchComparator implements Comparator<String> {
    public final int kind;
    private final AppStateHolder holder;

    public DispatchComparator(int kind, AppStateHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public int compare(String first, String second) {
        switch (this.kind) {
            case 2: {
                // Highest weight first; equal weights by key.
                WeightMap weights = (WeightMap)this.holder.primary;
                // The arguments are swapped to sort in descending order, so weights a=0.5 and b=2
                // put b before a, and equal weights fall back to alphabetical key order.
                int byWeight = Float.compare(weights.get(second), weights.get(first));
                return byWeight != 0 ? byWeight : first.compareTo(second);
            }
            default:
                throw new IllegalStateException("No comparison for kind " + this.kind);
        }
    }
}
