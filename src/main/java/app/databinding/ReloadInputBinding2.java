/*
 * Connects an amount input layout to EditButtonsBinding: an ExAppCompatEditText, three buttons and
 * a RecyclerView. No values are bound. The constructor collects nine slots, passes five to the
 * superclass, type-checks three labels, tags the root and calls invalidateAll. invalidateAll sets
 * mDirtyFlags to 1 and executeBindings clears it, so hasPendingBindings is true only between a
 * rebind request and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class ReloadInputBinding2 extends EditButtonsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    public ReloadInputBinding2(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Nine slots: the root LinearLayout at 0 and ids 1 to 8 from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    // Views are mapped once and handed on to the superclass.
    private ReloadInputBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass constructor, not slot order: the edit field is slot 6
        // and the list is slot 1.
        super(bindingComponent, view, (ExAppCompatEditText) bindings[6], (Button) bindings[2], (Button) bindings[8], (Button) bindings[4], (RecyclerView) bindings[1]);
        // The labels at slots 3, 5 and 7 are only type-checked.
        TextView textView = (TextView) bindings[3];
        TextView textView2 = (TextView) bindings[5];
        TextView textView3 = (TextView) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set to 1 rather than ORed, since there is only one flag.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so the pass only resets the flag.
            this.mDirtyFlags = 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot numbers here must agree with the casts above; for example, edit_price at 6 is cast
        // to ExAppCompatEditText, so changing only one side throws at construction.
        sparseIntArray.put(R.id.reloadable_coin_list, 1);
        sViewsWithIds.put(R.id.input_login_link, 2);
        sViewsWithIds.put(R.id.maintenance_attention, 3);
        sViewsWithIds.put(R.id.maintenance_help_link, 4);
        sViewsWithIds.put(R.id.reload_input_label, 5);
        sViewsWithIds.put(R.id.edit_price, 6);
        sViewsWithIds.put(R.id.unit, 7);
        sViewsWithIds.put(R.id.input_next_btn, 8);
    }
}
