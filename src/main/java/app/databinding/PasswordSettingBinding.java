/*
 * Wires a password-setting screen to its parent binding: the close button, the submit button, the
 * password and confirmation edit texts with their Material input layouts, and the toolbar. The
 * constructor finds the views by ID, stores the binding on the root view and schedules a bind.
 * With no binding expressions, executeBindings just clears the dirty flag that hasPendingBindings
 * reads.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;

public final class PasswordSettingBinding extends app.databinding.SearchToolbarBinding {

    /**
     * app_bar and overview are mapped to slots 1 and 4 but are not passed to the parent.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
        sViewsWithIds.put(R.id.overview, 4);
        sViewsWithIds.put(R.id.password_input_layout, 5);
        sViewsWithIds.put(R.id.edit_password, 6);
        sViewsWithIds.put(R.id.password_confirm_input_layout, 7);
        sViewsWithIds.put(R.id.edit_password_confirm, 8);
        sViewsWithIds.put(R.id.btn_password_setting, 9);
    }

    public PasswordSettingBinding(View root, DataBindingComponent bindingComponent) {
        // Ten slots cover indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PasswordSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters here. The two edit texts come from slots 6 then 8, but the two input
        // layouts come from 7 then 5, so the confirmation layout is passed before the password
        // layout.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.Button) bindings[9]
            , (jp.elrirel.wallet.presentation.component.ExAppCompatEditText) bindings[6]
            , (jp.elrirel.wallet.presentation.component.ExAppCompatEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding recover this binding from the root.
        root.setTag(R.id.dataBinding, this);
        // Schedules a bind that only resets the flag.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
