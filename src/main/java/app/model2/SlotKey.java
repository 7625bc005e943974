/*
 * Key made of a from slot, a to slot and a limit, with value equality that tolerates nulls in any
 * field.
 */
package app.model2;

import java.util.Objects;

import slot.Slot;
import slot.SlotLimit;

public final class SlotKey {
    public final Slot from;
    public final Slot to;
    public final SlotLimit limit;

    public SlotKey(Slot from, Slot to, SlotLimit limit) {
        super();
        this.from = from;
        this.to = to;
        this.limit = limit;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SlotKey)) {
            return false;
        }
        SlotKey lhs = (SlotKey) obj;
        return Objects.equals(from, lhs.from)
            && Objects.equals(to, lhs.to)
            && Objects.equals(limit, lhs.limit);
    }

    @Override
    public int hashCode() {
        // XOR of the three hashes. Swapping from and to gives the same hash, which is allowed
        // because equals still tells those keys apart.
        return Objects.hashCode(from) ^ Objects.hashCode(to) ^ Objects.hashCode(limit);
    }

    @Override
    public String toString() {
        // A null limit prints as the text null instead of throwing when its value is read.
        return new StringBuilder().append("[ ").append(from).append(" , ").append(to).append(" : ")
            .append(limit == null ? "null" : limit.value).append(" ]").toString();
    }
}
