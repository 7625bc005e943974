/*
 * Connects a titled list layout, with a close ImageButton and a RecyclerView, to ImageListBinding.
 * It binds no data, so its dirty flag only tracks whether a rebind is still outstanding. The
 * constructor maps six slots, tags the root with this binding and calls invalidateAll, which sets
 * the flag to 1 and requests a rebind. executeBindings just resets the flag to 0, after which
 * hasPendingBindings reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

public final class ListTitleBinding2 extends ImageListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    public ListTitleBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Six slots: the root at 0 and ids 1 to 5 from sViewsWithIds; slots 4 and 5 go to the
        // superclass.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    // Views are mapped once and handed on to the superclass.
    private ListTitleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ImageButton) bindings[4], (RecyclerView) bindings[5]);
        // The guidelines and the title view are cast to check their types but are not stored.
        Guideline guideline = (Guideline) bindings[2];
        Guideline guideline2 = (Guideline) bindings[1];
        TextView textView = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Only one bit is used since nothing is bound; any nonzero value means a pass is
            // pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // No view changes here; zeroing the flag is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Every slot from 1 to 5 has exactly one id here.
        sparseIntArray.put(R.id.start_guideline, 1);
        sViewsWithIds.put(R.id.end_guideline, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.list_view, 5);
    }
}
