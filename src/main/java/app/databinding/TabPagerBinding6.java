/*
 * Binds a TabLayout and a ViewPager2 inside a root ConstraintLayout. mapBindings places them at
 * indices 1 and 2 per viewsWithIds, and both go to the superclass. One long of dirty flags under
 * this object's lock is set by the constructor and invalidateAll and cleared by executeBindings,
 * which updates no views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class TabPagerBinding6 extends TabPagerBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tab_layout, 1);
        viewsWithIds.put(R.id.view_pager, 2);
    }

    public TabPagerBinding6(View view, DataBindingComponent component) {
        // 3 is the largest index plus one; the tab layout and the pager go to the superclass.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, viewsWithIds));
    }

    private TabPagerBinding6(DataBindingComponent component, View view, Object[] views) {
        super(component, view, (com.google.android.material.tabs.TabLayout) views[1], (androidx.viewpager2.widget.ViewPager2) views[2]);
        // All bits set until invalidateAll() below sets the single rebind bit.
        this.dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag(null);
        // Lets the binding be looked up later from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings clears the 1 set by invalidateAll.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
