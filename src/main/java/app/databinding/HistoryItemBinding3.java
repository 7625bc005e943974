/*
 * Binds a history row layout without binding any data. It maps three views, passes the slot-2
 * TextView and the slot-0 ConstraintLayout to the title base binding, registers itself on the
 * view, and requests one rebind. The dirty flag is set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;

public final class HistoryItemBinding3 extends AbstractTitleBinding {

    /**
     * These ids fill slots 1 and 2 of the three-slot array, and slot 0 is not looked up by id. The
     * slot-1 icon is only cast, never kept.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.history_icon, 1);
        viewIds.put(R.id.history_word, 2);
    }

    public long dirtyFlags;

    public HistoryItemBinding3(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, viewIds));
    }

    private HistoryItemBinding3(View view, DataBindingComponent bindingComponent, Object[] os) {
        // This base constructor takes the view first and the binding component last, which differs
        // from the other bindings in this package.
        super(view, (TextView) os[2], (ConstraintLayout) os[0], bindingComponent);
        dirtyFlags = -1L;

        // View that the base binding does not keep
        ImageView historyIcon = (ImageView) os[1];

        this.root.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves the flag at 1 and schedules a rebind, replacing the -1 set above.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 1 marks a full rebind so that hasPendingBindings() returns true until executeBindings() runs.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
