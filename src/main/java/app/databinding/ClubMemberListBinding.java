/*
 * Binds a list screen whose three mapped views are a RecyclerView, a progress bar and an
 * empty-list hint, plus the root ConstraintLayout in slot 0, and passes them to the base class.
 * Its only state is the dirty flag, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

public final class ClubMemberListBinding extends ListProgressBinding2 {
    /**
     * Starts fully dirty until the constructor's invalidateAll call.
     */
    public long mDirtyFlags = -1;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1–3 must stay below the 4 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.club_member_list_recycler_view, 1);
        sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.progressbar, 2);
        sViewsWithIds.put(R.id.no_list_hint_text, 3);
    }

    public ClubMemberListBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4
        , null, sViewsWithIds));
    }

    private ClubMemberListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, cast to ConstraintLayout. Slot 2 is the progress bar and slot 3
        // the hint text.
        super(bindingComponent, root, (RecyclerView) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[3], (ProgressBar) bindings[2]);
        // Clears contentLayout's tag before this binding is stored on the root under
        // R.id.dataBinding.
        contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the flag to 1 and schedules a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no view values to write, so clearing the flag is the whole pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
