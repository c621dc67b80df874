/*
 * Holds one Supplier of any type, which is not replaced after construction.
 */
package app.batch;

import java.util.function.Supplier;

public final class ProviderHolder {
    public final Supplier<?> supplier;

    public ProviderHolder(Supplier<?> supplier) {
        this.supplier = supplier;
    }
}
