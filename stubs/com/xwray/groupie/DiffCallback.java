/*
 * Stand-in for groupie's diff callback (groupie is not served here): items of the old and new
 * groups are the same when their ids match.
 */
package com.xwray.groupie;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DiffCallback extends DiffUtil.Callback {
    private final List<Item> oldItems;
    private final List<Item> newItems;

    public DiffCallback(Collection<? extends Group> oldGroups, Collection<? extends Group> newGroups) {
        this.oldItems = items(oldGroups);
        this.newItems = items(newGroups);
    }

    static List<Item> items(Collection<? extends Group> groups) {
        List<Item> items = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) {
                items.add(group.getItem(i));
            }
        }
        return items;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Item oldItem = oldItems.get(oldItemPosition);
        Item newItem = newItems.get(newItemPosition);
        return oldItem.getLayout() == newItem.getLayout() && oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Compares by reference, unlike groupie, which asks the new item's hasSameContentAs, and
        // that defaults to equals.
        return oldItems.get(oldItemPosition) == newItems.get(newItemPosition);
    }
}
