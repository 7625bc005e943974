package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

/**
 * Binding for a layout with no bound variables: after the constructor runs invalidateAll(), the only dirty bit
 * ever set is 0x1, and executeBindings() just clears it.
 */
public final class MailSendBinding extends InputFormBinding3 {

    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root layout, so indexes start at
     * 1 and must stay below the count of 8 passed to mapBindings().
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.overview, 3);
        sViewsWithIds.put(R.id.detail, 4);
        sViewsWithIds.put(R.id.email_text_input_layout, 5);
        sViewsWithIds.put(R.id.edit_mail, 6);
        sViewsWithIds.put(R.id.btn_send_mail, 7);
    }

    public MailSendBinding(@NonNull View view, @NonNull androidx.databinding.DataBindingComponent bindingComponent) {
        // The 8 is the total slot count, one more than the highest index in sViewsWithIds; adding
        // a view means raising both.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
    }
    private MailSendBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.widget.Button) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , bindingComponent
            , (jp.elrirel.wallet.presentation.component.ExAppCompatEditText) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // set root
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and asks for a rebind right after construction.
        invalidateAll();
    }
    /**
     * Reports whether a rebind is pending; any nonzero flag counts.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is bound from variables here, so executing bindings only clears the flags.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Setting 1 replaces the all-ones initial value, so exactly one pending bit remains until executeBindings()
     * runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
