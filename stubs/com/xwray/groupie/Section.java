/*
 * Stand-in for groupie's Section (groupie is not served here): an optional header item followed
 * by its children.
 */
package com.xwray.groupie;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Section implements Group {
    private Group header;
    private final List<Group> children = new ArrayList<>();

    public Section() {
    }

    public void setHeader(Group header) {
        this.header = header;
    }

    public void addAll(Collection<? extends Group> groups) {
        // Tells no adapter of the change, unlike groupie, whose Section notifies its observers of
        // the inserted range.
        children.addAll(groups);
    }

    @Override
    public int getItemCount() {
        int count = header == null ? 0 : header.getItemCount();
        for (Group child : children) {
            count += child.getItemCount();
        }
        return count;
    }

    @Override
    public Item getItem(int position) {
        int index = position;
        if (header != null) {
            if (index < header.getItemCount()) {
                return header.getItem(index);
            }
            index -= header.getItemCount();
        }
        for (Group child : children) {
            if (index < child.getItemCount()) {
                return child.getItem(index);
            }
            index -= child.getItemCount();
        }
        throw new IndexOutOfBoundsException("position " + position);
    }
}
