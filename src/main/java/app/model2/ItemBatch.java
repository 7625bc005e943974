/*
 * Value holder for a copied list of items, a batch size and an archived flag that is always false.
 */
package app.model2;

import java.util.ArrayList;

public final class ItemBatch {
    public final int batchSize;
    public final ArrayList items;
    public final boolean includeArchived;

    public ItemBatch(int batchSize, ArrayList items) {
        super();
        // Copies the caller's list so later changes to it don't reach this batch. A null list
        // throws NullPointerException.
        this.items = new ArrayList(items);
        this.batchSize = batchSize;
        this.includeArchived = false;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemBatch)) {
            return false;
        }
        ItemBatch other = (ItemBatch) o;
        // Only the items and includeArchived count, so batches of size 10 and 20 holding equal
        // items compare equal.
        return this.items.equals(other.items)
            && this.includeArchived == other.includeArchived;
    }

    @Override
    public int hashCode() {
        return this.items.hashCode() ^ Boolean.valueOf(this.includeArchived).hashCode();
    }

    @Override
    public String toString() {
        // Prints only the items, for example { [a, b] }.
        return new StringBuilder().append("{ ").append(items).append(" }").toString();
    }
}
