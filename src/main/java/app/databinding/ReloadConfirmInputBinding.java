/*
 * Binds a reload-confirmation layout that embeds common_reload_confirm as an included layout.
 * mapBindings fills an 11-slot array: slot 0 is the root ScrollView, slot 1 the ConstraintLayout
 * holding the include, slot 2 the included binding, and slots 3–10 views found by id. The included
 * binding is linked to this one, and each lifecycle call is forwarded to it. invalidateAll marks
 * both, executeBindings runs both, and hasPendingBindings is true if either is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class ReloadConfirmInputBinding extends ConfirmDialogBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        // The include is declared on the view in slot 1 and its binding fills slot 2. The name,
        // slot and layout arrays must line up index by index.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1,
            new String[] {"common_reload_confirm"},
            new int[] {2},
            new int[] {R.layout.common_reload_confirm});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.charge_card_view, 3);
        sViewsWithIds.put(R.id.barrier, 4);
        sViewsWithIds.put(R.id.merchant_name_label, 5);
        sViewsWithIds.put(R.id.merchant_name, 6);
        sViewsWithIds.put(R.id.reload_amount_label, 7);
        sViewsWithIds.put(R.id.reload_amount, 8);
        sViewsWithIds.put(R.id.back_to_input, 9);
        sViewsWithIds.put(R.id.btn_confirm, 10);
    }

    public ReloadConfirmInputBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11
        , sIncludes, sViewsWithIds));
    }

    private ReloadConfirmInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] holds a binding object, not a view, so it is cast to FlashTextBinding. The
        // view slots are back_to_input 9, btn_confirm 10, merchant_name 6 and reload_amount 8.
        super(bindingComponent, root, (Button) bindings[9], (Button) bindings[10], (TextView) bindings[6],
                (TextView) bindings[8], (FlashTextBinding) bindings[2]);
        ((ScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        // Links the included layout's binding back to this one.
        ViewDataBinding binding = reloadConfirmBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the included binding's pending work right after clearing this one's flag, so a
        // single pass on the outer binding updates both.
        reloadConfirmBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The included binding is checked after the lock is released, so its state is read without
        // holding this binding's monitor.
        if (reloadConfirmBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses flag value 2 rather than 1. executeBindings still clears it to 0, and only zero
            // versus nonzero is tested.
            mDirtyFlags = 2L;
        }
        // The include is invalidated before the outer rebind is requested, so its flags are
        // already set when the pass runs.
        reloadConfirmBinding.invalidateAll();
        requestRebind();
    }
}
