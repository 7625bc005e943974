/*
 * Binds a label row inside a ConstraintLayout. mapBindings() finds the row's views by id, the
 * icon, name, percentage, amount, divider and root layout go to DetailBinding2, and the binding
 * attaches itself to the root. With no expressions bound, executeBindings() only clears the dirty
 * flag that invalidateAll() sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

/**
 * Binding for a label row with icon, name, percentage and amount. There are no binding
 * expressions, so executeBindings() only resets the flags.
 */
public final class LabelRowBinding extends DetailBinding2 {
    /**
     * Each id maps to a slot from 1 to 9. Slot 0 is the root layout, which the superclass stores
     * as contentLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Replaced by 1 when the constructor calls invalidateAll().
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.start_guideline, 1);
        sViewsWithIds.put(R.id.end_guideline, 2);
        sViewsWithIds.put(R.id.horizontal_guideline, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.label_name, 5);
        sViewsWithIds.put(R.id.percentage, 6);
        sViewsWithIds.put(R.id.amount, 7);
        sViewsWithIds.put(R.id.arrow, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    public LabelRowBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private LabelRowBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The superclass gets amount (7), root (0), divider (9), icon (4), label name (5) and
        // percentage (6). The arrow and the three guidelines keep no field.
        super(bindingComponent, root, (TextView) bindings[7], (ConstraintLayout) bindings[0], (View) bindings[9],
                (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        // views without a field; cast only to check their types
        ImageView arrow = (ImageView) bindings[8];
        Guideline endGuideline = (Guideline) bindings[2];
        Guideline horizontalGuideline = (Guideline) bindings[3];
        Guideline startGuideline = (Guideline) bindings[1];
        // Clears the tag the row layout carried so that mapBindings() could find it.
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single dirty bit forces one initial pass. It is cleared by executeBindings().
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
