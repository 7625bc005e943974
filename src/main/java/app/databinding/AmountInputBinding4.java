/*
 * Binds the amount entry dialog layout. The constructor collects the views into a four-slot array
 * with mapBindings: slot 0 is the root ConstraintLayout and slots 1 to 3 come from sViewsWithIds.
 * It hands slots 3, 2 and 1 to the base as the amount field, input layout and title. mDirtyFlags
 * drives the rebind cycle: invalidateAll sets it and requests a rebind, executeBindings clears it
 * without touching any view, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class AmountInputBinding4 extends AbstractAmountInputBinding {
    /**
     * Maps each layout id to its slot in the array from mapBindings. It is filled once in the
     * static block and shared by all instances.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public AmountInputBinding4(View rootView, DataBindingComponent bindingComponent) {
        // The views are mapped first so they can be handed to the base constructor.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, AmountInputBinding4.sViewsWithIds));
    }

    private AmountInputBinding4(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, rootView,
                (ExAppCompatEditText) bindings[3],
                (TextInputLayout) bindings[2],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        AmountInputBinding4.sViewsWithIds.put(R.id.edit_title, 1);
        AmountInputBinding4.sViewsWithIds.put(R.id.amount_input_layout, 2);
        AmountInputBinding4.sViewsWithIds.put(R.id.amount, 3);
    }
}
