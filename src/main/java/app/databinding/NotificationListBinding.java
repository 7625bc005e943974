/*
 * Binds a NestedScrollView layout with two RecyclerView lists, a header TextView and a close
 * ImageButton, none of them bound to variables. The constructor maps nine slots, passes four typed
 * views to the superclass, registers on the root and schedules a pass. The flag methods only
 * record whether that pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class NotificationListBinding extends ListActionBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Ids go to slots 1 to 8, but only slots 4, 5, 6 and 8 are cast and passed on; the
        // guidelines, title and all_label_header stay only in the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 1);
        sViewsWithIds.put(R.id.end_guideline, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.default_label_header, 5);
        sViewsWithIds.put(R.id.default_label_list, 6);
        sViewsWithIds.put(R.id.all_label_header, 7);
        sViewsWithIds.put(R.id.all_label_list, 8);
    }

    public long mDirtyFlags = -1L;

    public NotificationListBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 9 slots cover indices 0 to 8; slot 0 is the NestedScrollView whose tag is cleared below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private NotificationListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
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
            // Sets just the single invalidate bit, replacing the initial all-ones value so
            // hasPendingBindings stays true until executeBindings runs.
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
