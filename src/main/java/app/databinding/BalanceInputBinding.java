/*
 * Connects an inflated balance row to its binding object: the public constructor maps the row's
 * views into an array by id, and the private one passes the name, amount, unit and edit field up
 * to EditFieldBinding and registers the binding on the root view. A single dirty bit is the only
 * state: invalidateAll() sets it, hasPendingBindings() reports it, and executeBindings() clears it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

/**
 * Binding for a balance row with an amount edit field. Nothing is bound by expression, so executeBindings() only
 * clears the dirty flags.
 */
public final class BalanceInputBinding extends EditFieldBinding {
    /**
     * Maps each layout id to its slot in the array that mapBindings() returns. Slot 0 is the root,
     * so these ids use slots 1 to 8 and the count passed below is 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll() call replaces it with
     * 1.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.amount_start_guideline, 1);
        sViewsWithIds.put(R.id.amount_end_guideline, 2);
        sViewsWithIds.put(R.id.horizontal_guideline, 3);
        sViewsWithIds.put(R.id.balance_name, 4);
        sViewsWithIds.put(R.id.balance_amount, 5);
        sViewsWithIds.put(R.id.edit_payment_amount_layout, 6);
        sViewsWithIds.put(R.id.edit_payment_amount, 7);
        sViewsWithIds.put(R.id.balance_unit, 8);
    }

    public BalanceInputBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private BalanceInputBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // The super call takes slots 5, 4, 8 and 7 in that order: amount, name, unit and edit
        // field. Any change to the slot numbers above must be matched here.
        super(bindingComponent, root, (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[8],
                (ExAppCompatEditText) bindings[7]);
        // views without a field; cast only to check their types
        Guideline amountEndGuideline = (Guideline) bindings[2];
        Guideline amountStartGuideline = (Guideline) bindings[1];
        TextInputLayout editPaymentAmountLayout = (TextInputLayout) bindings[6];
        Guideline horizontalGuideline = (Guideline) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding under R.id.dataBinding so it can be looked up later from the root
        // view.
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
            // This only marks the binding dirty so that hasPendingBindings() returns true until the first executeBindings().
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
