/*
 * Stand-in for groupie's data-binding item (groupie is not served here): the row is inflated
 * with DataBindingUtil and handed to bind(binding, position).
 */
package com.xwray.groupie.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xwray.groupie.Item;

public abstract class BindableItem<T extends ViewDataBinding> extends Item<GroupieViewHolder<T>> {

    public abstract void bind(T viewBinding, int position);

    @Override
    public GroupieViewHolder<T> createViewHolder(ViewGroup parent) {
        T binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), getLayout(), parent, false);
        return new GroupieViewHolder<>(binding);
    }

    @Override
    public void bind(GroupieViewHolder<T> viewHolder, int position) {
        bind(viewHolder.binding, position);
        viewHolder.binding.executePendingBindings();
    }
}
