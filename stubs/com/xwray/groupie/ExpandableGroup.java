/*
 * Stand-in for groupie's ExpandableGroup (groupie is not served here): a header item followed by
 * its children while expanded.
 */
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ExpandableGroup implements Group {
    private final Group header;
    private final List<Group> children = new ArrayList<>();
    private boolean expanded;
    /** The adapter showing this group, told when the group changes. */
    GroupAdapter<?> adapter;

    public ExpandableGroup(Group header) {
        this.header = header;
        ((ExpandableItem) header).setExpandableGroup(this);
    }

    public void add(Group group) {
        children.add(group);
        changed();
    }

    public void addAll(Collection<? extends Group> groups) {
        children.addAll(groups);
        changed();
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void onToggleExpanded() {
        expanded = !expanded;
        changed();
    }

    private void changed() {
        if (adapter != null) {
            // Redraws the whole list, unlike groupie, which reports only the inserted or removed
            // range.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        int count = header.getItemCount();
        if (expanded) {
            for (Group child : children) {
                count += child.getItemCount();
            }
        }
        return count;
    }

    @Override
    public Item getItem(int position) {
        if (position < header.getItemCount()) {
            return header.getItem(position);
        }
        int index = position - header.getItemCount();
        for (Group child : children) {
            if (index < child.getItemCount()) {
                return child.getItem(index);
            }
            index -= child.getItemCount();
        }
        throw new IndexOutOfBoundsException("position " + position);
    }
}
