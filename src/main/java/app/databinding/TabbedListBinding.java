/*
 * Binds a tabbed list screen with no bound variables. The constructor maps eight slots and passes
 * a TextView, the TabLayout, the Toolbar, an extended floating action button and a ViewPager2 to
 * the superclass. It then registers on the root and schedules a pass. executeBindings only clears
 * the pending flag, so after the first pass hasPendingBindings stays false until invalidateAll
 * runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class TabbedListBinding extends TabFabBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids go to slots 1 to 7; app_bar at 1 and toolbar_title at 3 are mapped but not passed to
        // the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.use_fab, 6);
        sViewsWithIds.put(R.id.no_list_hint_text, 7);
    }

    public long mDirtyFlags = -1L;

    public TabbedListBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 8 slots cover indices 0 to 7; slot 0 is the ConstraintLayout whose tag is cleared below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private TabbedListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
