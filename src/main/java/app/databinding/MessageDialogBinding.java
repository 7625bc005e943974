/*
 * Wires a message dialog's two buttons from the inflated layout into the superclass and marks the
 * binding dirty once at construction, so the first executeBindings() only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

/**
 * A dialog binding with no bound variables. executeBindings() only clears the flags.
 */
public final class MessageDialogBinding extends DualButtonBinding {

    /**
     * Slots 1 to 3 hold the message text and the two buttons; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.message, 1);
        VIEWS_WITH_IDS.put(R.id.register_favorite_button, 2);
        VIEWS_WITH_IDS.put(R.id.ok_button, 3);
    }

    public MessageDialogBinding(View rootView, DataBindingComponent component) {
        // The count 4 is one past the highest slot, which is 3.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 4, null, VIEWS_WITH_IDS));
    }

    private MessageDialogBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // The ok button (slot 3) is passed before the favorite button (slot 2); the message view
        // in slot 1 is looked up but kept by no field here.
        super(component, rootView, (Button) bindings[3], (Button) bindings[2]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(rootView) return it.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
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
}
