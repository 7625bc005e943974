/*
 * An int value object: equal values mean equal limits, and the value is its own hash, so
 * SlotLimit(3) hashes to 3.
 */
package slot;

/** The limit between two slots; {@code value} is what a slot key prints. */
public final class SlotLimit {
    public final int value;

    public SlotLimit(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SlotLimit && value == ((SlotLimit) obj).value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
