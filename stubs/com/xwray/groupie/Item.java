/*
 * Stand-in for groupie's Item (groupie is not served here): one row of a GroupAdapter, laid out
 * from getLayout() and bound by bind().
 */
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicLong;

public abstract class Item<VH extends GroupieViewHolder> implements Group {
    private static final AtomicLong ids = new AtomicLong();
    private final long id = ids.decrementAndGet();

    public abstract int getLayout();

    public abstract void bind(VH viewHolder, int position);

    /** Inflates getLayout() into a holder for this item's rows. */
    @SuppressWarnings("unchecked")
    public VH createViewHolder(ViewGroup parent) {
        return (VH) new GroupieViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(getLayout(), parent, false));
    }

    /** A unique id per item unless a subclass names its own. */
    public long getId() {
        return id;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public Item getItem(int position) {
        // Returns this for any position, unlike groupie, which throws IndexOutOfBoundsException
        // unless the position is 0.
        return this;
    }
}
