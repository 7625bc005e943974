/*
 * Stand-in for groupie's GroupAdapter (groupie is not served here): a RecyclerView adapter over
 * groups; each item is inflated from its layout and bound by its own bind().
 */
package com.xwray.groupie;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {
    public final List<Group> groups = new ArrayList<>();

    public void add(Group group) {
        attach(group);
        groups.add(group);
        // Redraws everything; groupie reports just the inserted range.
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends Group> newGroups) {
        for (Group group : newGroups) {
            attach(group);
        }
        groups.addAll(newGroups);
        notifyDataSetChanged();
    }

    public void clear() {
        groups.clear();
        notifyDataSetChanged();
    }

    /** Replaces the groups; rows whose items keep their ids are kept in place. */
    public void update(Collection<? extends Group> newGroups) {
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffCallback(groups, newGroups));
        groups.clear();
        for (Group group : newGroups) {
            attach(group);
        }
        groups.addAll(newGroups);
        result.dispatchUpdatesTo(this);
    }

    private void attach(Group group) {
        // Only an ExpandableGroup learns its adapter, unlike groupie, which registers the adapter
        // as observer of every group, so a Section changed after being added tells the adapter
        // nothing here.
        if (group instanceof ExpandableGroup) {
            ((ExpandableGroup) group).adapter = this;
        }
    }

    public Item getItem(int position) {
        int index = position;
        for (Group group : groups) {
            if (index < group.getItemCount()) {
                return group.getItem(index);
            }
            index -= group.getItemCount();
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayout();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getLayout() == viewType) {
                return (VH) item.createViewHolder(parent);
            }
        }
        throw new IllegalStateException("no item with layout " + viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position) {
        getItem(position).bind(holder, position);
    }
}
