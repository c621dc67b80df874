/*
 * Bits in a long: a value of 0b101 after update(false, 0b100) becomes 0b001.
 */
package app.batch;

public final class FlagsStore {
    public long value;

    /** Sets or clears the bits of the mask. */
    public void update(boolean set, long mask) {
        this.value = set ? this.value | mask : this.value & ~mask;
    }
}
